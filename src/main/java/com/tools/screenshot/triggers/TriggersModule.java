/*
 * Supplies the trigger preferences. Each one wraps the graph's SharedPreferences and is scoped
 * @Singleton, so one component hands out a single instance of each. It also derives a plain
 * boolean from HideNotificationIconPreference. That binding is unscoped, so the stored value is
 * read again at every injection.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class TriggersModule {

    /**
     * Binds every unqualified boolean in a component that installs this module, so any other
     * boolean dependency there needs a qualifier. The value is a snapshot: an injected field keeps
     * what get() returned at injection time.
     */
    @Provides
    static boolean hideIcon(HideNotificationIconPreference hideNotificationIconPreference) {
        return hideNotificationIconPreference.get();
    }

    @Provides
    @Singleton
    static ButtonsComboPreference buttonsComboPreference(SharedPreferences preferences) {
        return new ButtonsComboPreference(preferences);
    }

    @Provides
    @Singleton
    static HideNotificationIconPreference hideNotificationIconPreference(SharedPreferences preferences) {
        return new HideNotificationIconPreference(preferences);
    }

    @Provides
    @Singleton
    static NotificationPreference notificationPreference(SharedPreferences preferences) {
        return new NotificationPreference(preferences);
    }

    /**
     * Exposed by TriggersComponent for the overlay-click radio group.
     */
    @Provides
    @Singleton
    static OnOverlayClickPreference onOverlayClickPreference(SharedPreferences preferences) {
        return new OnOverlayClickPreference(preferences);
    }

    /**
     * Exposed by TriggersComponent for the shake radio group.
     */
    @Provides
    @Singleton
    static OnShakePreference onShakePreference(SharedPreferences preferences) {
        return new OnShakePreference(preferences);
    }

    @Provides
    @Singleton
    static OverlayButtonOpacityPreference overlayButtonOpacityPreference(SharedPreferences preferences) {
        return new OverlayButtonOpacityPreference(preferences);
    }

    @Provides
    @Singleton
    static OverlayButtonPreference overlayButtonPreference(SharedPreferences preferences) {
        return new OverlayButtonPreference(preferences);
    }

    @Provides
    @Singleton
    static OverlayButtonSizePreference overlayButtonSizePreference(SharedPreferences preferences) {
        return new OverlayButtonSizePreference(preferences);
    }

    /**
     * Exposed by TriggersComponent for the shake force spinner.
     */
    @Provides
    @Singleton
    static ShakeForcePreference shakeForcePreference(SharedPreferences preferences) {
        return new ShakeForcePreference(preferences);
    }

    @Provides
    @Singleton
    static ShakePreference shakePreference(SharedPreferences preferences) {
        return new ShakePreference(preferences);
    }
}
