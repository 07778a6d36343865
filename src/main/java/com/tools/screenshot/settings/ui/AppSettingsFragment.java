/*
 * Builds the app settings tab from the settings_app preference resource and sends changes of six
 * of its preferences to one presenter. The presenter is injected from a fresh settings component
 * before any listener is set, so its analytics are in place when the first change arrives.
 */
package com.tools.screenshot.settings.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.ui.preferences.AutoStartSetting;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.StopServiceOnScreenOffPreference;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.settings.ui.preferences.ToggleOverlayTriggerPreference;
import com.tools.screenshot.settings.screenshot.ui.preferences.HeadsUpNotificationPreference;

/**
 * App settings tab: theme, language, the service's notification and its start and stop.
 */
public class AppSettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is held only in a local variable; the preferences keep it reachable
        // through their listener references once the loop sets them.
        final AppSettingsFragmentPresenter presenter = new AppSettingsFragmentPresenter();
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);

        // Must run before the loop, since findPreference looks up the preferences inflated here;
        // each listed key has to be present in settings_app, because the loop calls a method on
        // every lookup result.
        addPreferencesFromResource(R.xml.settings_app);

        // NotificationPrioritySetting listens to itself, so it is left out here.
        for (String key : new String[]{ThemeSetting.KEY, LanguageSetting.KEY, HeadsUpNotificationPreference.KEY,
                ToggleOverlayTriggerPreference.KEY, StopServiceOnScreenOffPreference.KEY, AutoStartSetting.KEY}) {
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
    }
}
