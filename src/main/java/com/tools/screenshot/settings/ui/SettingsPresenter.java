package com.tools.screenshot.settings.ui;

import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the settings screen's ad manager, which may be null.
 */
public class SettingsPresenter {
    /**
     * May be null; callers have to check before use.
     */
    @Inject @Named("MANAGER_SETTINGS") @Nullable AdsManager adsManager;

    SettingsPresenter() {}
}
