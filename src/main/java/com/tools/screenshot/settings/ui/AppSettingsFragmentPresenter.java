/*
 * Handles changes of the app settings and accepts every one. The theme is logged by the colour its
 * preference maps the value to. The language is logged by its display summary, which is also
 * written back as the row's summary. Any other key is logged with its raw string value.
 */
package com.tools.screenshot.settings.ui;

import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.setup.SetupModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Logs the app setting changes and keeps the language summary in step.
 */
public class AppSettingsFragmentPresenter implements Preference.OnPreferenceChangeListener {
    @Inject Analytics analytics;
    @Inject @Named(SetupModule.ROOT_STATUS) boolean isRooted;

    AppSettingsFragmentPresenter() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String key = preference.getKey();
        if (ThemeSetting.KEY.equals(key)) {
            analytics.logSettingChanged("theme", ((ThemeSetting) preference).getColor(newValue.toString()));
        } else if (LanguageSetting.KEY.equals(key)) {
            final String summary = ((LanguageSetting) preference).getSummary(newValue.toString());
            preference.setSummary(summary);
            analytics.logSettingChanged("language", summary);
        } else {
            analytics.logSettingChanged(key, newValue.toString());
        }
        // Returning true lets Android store the new value; no branch here rejects a change.
        return true;
    }
}
