package com.tools.screenshot.home.ui.activities;

import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.setup.SetupModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * What the home drawer is built from: its ad (none for the drawer, see
 * AdsModule_AdsManagerHomeDrawerFactory), the premium state and whether the device can record.
 */
public class DrawerPresenter {

    @Inject @Named(AdsModule.MANAGER_HOME_DRAWER) @Nullable AdsManager adsManager;
    @Inject @IsPremiumUser boolean isPremiumUser;
    @Inject @Named(SetupModule.RECORD_STATUS) boolean canRecord;
}
