/*
 * Listens for changes to the camera setting rows and logs each key with its new value as text.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;

import javax.inject.Inject;

/**
 * Logs the camera setting changes.
 */
public class CameraSettingsFragmentPresenter implements Preference.OnPreferenceChangeListener {
    @Inject Analytics analytics;

    CameraSettingsFragmentPresenter() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        // Returning true lets the preference store the new value; false would reject it.
        return true;
    }
}
