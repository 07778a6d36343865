/*
 * Acts as the change listener for the text overlay preferences. Its fields are set by member
 * injection, not by the constructor, so onPreferenceChange must not run before inject has been
 * called.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.OverlayTextPreference;

import javax.inject.Inject;

/**
 * Logs the text overlay setting changes and shows the entered text as its summary;
 * overlayTextInfo is what the preview shows.
 */
public class TextOverlaySettingsPresenter implements Preference.OnPreferenceChangeListener {
    @Inject VideoSettingsModule.OverlayTextInfo overlayTextInfo;
    @Inject SharedPreferences sharedPreferences;
    @Inject Analytics analytics;

    TextOverlaySettingsPresenter() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (OverlayTextPreference.KEY.equals(preference.getKey())) {
            preference.setSummary(newValue.toString());
        }
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        // Returning true lets every change be saved; no value is rejected here.
        return true;
    }
}
