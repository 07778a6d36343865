/*
 * Dagger module that builds the screenshot service's trigger objects and binds each one to the
 * single service instance passed in at construction. The screen-state receiver, foreground
 * notifier and latest-screenshot observer are always created. The shake trigger and overlay
 * manager are created only when the ROOT_STATUS flag is true and are provided as null otherwise,
 * so consumers have to null-check them.
 */
package com.tools.screenshot.screenshot;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
class ScreenshotTriggersModule {

    /**
     * Shared by every provided object; each one receives this same service.
     */
    private final ScreenshotTriggersService service;

    ScreenshotTriggersModule(ScreenshotTriggersService service) {
        this.service = service;
    }

    @Provides
    @NonNull
    ScreenStateReceiver provideScreenStateReceiver(@Named("stop_service_on_phone_lock") BoolPreference stopOnLockPreference) {
        return new ScreenStateReceiver(service, stopOnLockPreference);
    }

    @Provides
    @NonNull
    ServiceForegroundNotifier provideForegroundNotifier(ScreenshotNotificationManager screenshotNotificationManager) {
        return new ServiceForegroundNotifier(service, screenshotNotificationManager);
    }

    @Provides
    @Nullable
    ShakeTrigger provideShakeTrigger(
        @Named("ROOT_STATUS") boolean canTakeScreenshot,
        OnShakePreference onShakePreference,
        ShakeForcePreference shakeForcePreference,
        ShakePreference shakePreference
    ) {
        // With ROOT_STATUS false, no shake detector or sensor lookup is set up at all;
        // ScreenStateReceiver copes with this by checking service.shakeTrigger before use.
        return canTakeScreenshot
                ? new ShakeTrigger(service, shakePreference, onShakePreference, shakeForcePreference)
                : null;
    }

    @Provides
    @NonNull
    LatestScreenshotObserver provideLatestScreenshotObserver(ButtonsComboPreference buttonsComboPreference, DomainModel domainModel) {
        return new LatestScreenshotObserver(service, buttonsComboPreference, domainModel);
    }

    @Provides
    @Nullable
    TriggerOverlayManager provideTriggerOverlayManager(
            NotificationProvider notificationProvider,
            @Named("ROOT_STATUS") boolean canTakeScreenshot,
            OverlayButtonPreference prefOverlayTriger,
            OverlayButtonSizePreference prefOverlayTrigerSize,
            OverlayButtonOpacityPreference prefOverlayTriggerOpacity,
            @Named("screenshot_app_theme") IntPreference themePreference,
            SharedPreferences sharedPreferences,
            OnOverlayClickPreference prefOverlayClick,
            @Nullable AdFactory adFactory,
            @Named("RECORD_STATUS") boolean canRecord
    ) {
        // Opacity is passed before size to match the constructor's parameter order, not this
        // method's. adFactory may be null, in which case the manager runs without a native ad.
        // canRecord decides whether a tap on the overlay can lead to recording or always takes a
        // screenshot.
        return canTakeScreenshot
                ? new TriggerOverlayManager(
                    service, notificationProvider, prefOverlayTriger, prefOverlayTriggerOpacity,
                    prefOverlayTrigerSize, themePreference, sharedPreferences, prefOverlayClick,
                    adFactory, canRecord
                ) : null;
    }
}
