/*
 * Presenter for the triggers screen: it receives the screenshot service's start and stop results
 * through ScreenshotManager.Listener, forwards each to the view and logs it with Analytics, and
 * offers read access to the trigger preferences. The view is held weakly, so every callback first
 * checks that it still exists and does nothing otherwise. Most fields are filled by
 * TriggersFragmentPresenter_MembersInjector after the constructor runs, so injection must happen
 * before any callback or getter is used.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.SizeUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

public class TriggersFragmentPresenter implements ScreenshotManager.Listener {

    /**
     * Weak so the presenter never keeps a destroyed view alive; get() may return null at any time.
     */
    final WeakReference<TriggersView> viewReference;
    @Inject
    ScreenshotManager screenshotManager;
    @Inject
    ButtonsComboPreference buttonsComboPreference;
    @Inject
    OverlayButtonPreference overlayButtonPreference;
    @Inject
    NotificationPreference notificationPreference;
    @Inject
    HideNotificationIconPreference hideNotificationIconPreference;
    @Inject
    ShakePreference shakePreference;
    @Inject
    ShakeForcePreference shakeForcePreference;
    @Inject
    OverlayButtonSizePreference overlayButtonSizePreference;
    @Inject
    OverlayButtonOpacityPreference overlayButtonOpacityPreference;
    @Inject
    Analytics analytics;
    @Inject
    @Named("ROOT_STATUS")
    boolean isRooted;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * May be null; onStop checks it before asking for an interstitial.
     */
    @Inject
    @Named("MANAGER_TRIGGERS")
    @Nullable
    AdsManager adsManager;
    /**
     * whether recording the screen is available
     */
    @Inject
    @Named("RECORD_STATUS")
    boolean canRecord;
    /**
     * Neither injected nor set in this class; DontShowMissingTriggersClickListener calls set on
     * it, so it must be assigned before that dialog button is clicked.
     */
    BoolPreference dontShowTriggersMessagePreference;

    TriggersFragmentPresenter(@NonNull TriggersView view) {
        this.viewReference = new WeakReference<>(view);
    }

    /**
     * On success the view is told the service started and the start is logged; on failure the
     * failure method and log run instead; both are skipped if the view is gone.
     */
    @Override
    public void onStart(boolean success) {
        TriggersView view;
        if (success) {
            if ((view = viewReference.get()) != null) {
                view.onScreenshotServiceStarted();
                analytics.logServiceStarted("triggers_fragment");
            }
        } else {
            if ((view = viewReference.get()) != null) {
                view.onScreenshotServiceStartFailed();
                analytics.logServiceStartFailed("triggers_fragment");
            }
        }
    }

    /**
     * On a successful stop an interstitial is shown first, but only when an ads manager exists, it
     * returns an interstitial and that ad is loaded; then the view is updated and the stop logged.
     * Failures only update the view and log.
     */
    @Override
    public void onStop(boolean success) {
        TriggersView view;
        if (success) {
            if ((view = viewReference.get()) != null) {
                InterstitialAd interstitialAd;
                if (adsManager != null
                        && (interstitialAd = adsManager.getInterstitialAd()) != null
                        && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                view.onScreenshotServiceStopped();
                analytics.logServiceStopped("triggers_fragment");
            }
        } else {
            if ((view = viewReference.get()) != null) {
                view.onScreenshotServiceStopFailed();
                analytics.logServiceStopFailed("triggers_fragment");
            }
        }
    }

    final boolean isScreenshotServiceRunning() {
        return screenshotManager.isRunning();
    }

    final boolean isButtonsComboEnabled() {
        return buttonsComboPreference.get();
    }

    final boolean isOverlayButtonEnabled() {
        return overlayButtonPreference.get();
    }

    /**
     * Converts the stored size, already mapped to dp by getInDp, into pixels with SizeUtils using
     * the given context.
     */
    final int getOverlayButtonSizePx(@NonNull Context context) {
        return (int) SizeUtils.convertDpToPixel(overlayButtonSizePreference.getInDp(), context);
    }

    final boolean isNotificationEnabled() {
        return notificationPreference.get();
    }

    final boolean isShakeEnabled() {
        return shakePreference.get();
    }

    /**
     * Static, so it needs no injected state; it opens a fixed tutorial page through IntentUtils.
     */
    static void openTutorial(@NonNull Context context) {
        IntentUtils.viewWebPage(context, "https://youtu.be/krvT85kYHY8");
    }
}
