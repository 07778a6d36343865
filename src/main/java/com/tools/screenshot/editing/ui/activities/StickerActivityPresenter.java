/*
 * Holds the sticker screen's services that EditingComponent injects. The class has no logic of its
 * own, and each field stays null until injection has run, so readers must not touch the fields
 * before then.
 */
package com.tools.screenshot.editing.ui.activities;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Only the editing component names this presenter: it holds the fields EditingComponent injects.
 */
public class StickerActivityPresenter {
    @Inject Analytics analytics;
    @Inject SharedPreferences sharedPreferences;
    @Inject ChangesNotSavedDialog changesNotSavedDialog;
    @Inject ImageActionHandler imageActionHandler;
    @Inject @Named(AdsModule.MANAGER_STICKERS) @Nullable AdsManager adsManager;
    @Inject DomainModel domainModel;
}
