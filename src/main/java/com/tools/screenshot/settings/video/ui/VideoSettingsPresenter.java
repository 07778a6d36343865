/*
 * Listens for changes and clicks on the video settings tab. Changes are logged and accepted,
 * except that switching the camera overlay on is refused with a toast on a device with no camera.
 * The show-touches row works by click: each click flips the flag in shared preferences, refreshes
 * the row's summary and logs the new value. bind must be called after the fragment has inflated
 * its preferences.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowTouchesPreference;
import com.tools.screenshot.settings.video.ui.presenters.AbstactSettingsPresenter;

import javax.inject.Inject;

/**
 * Logs the video setting changes, refuses the camera on a device without one and stores the
 * show-touches flag, which its preference does not store itself.
 */
public class VideoSettingsPresenter extends AbstactSettingsPresenter<VideoSettingsFragment>
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    @Inject SharedPreferences sharedPreferences;
    @Inject Analytics analytics;

    VideoSettingsPresenter(@NonNull SettingsView settingsView) {
        super(settingsView);
    }

    /**
     * Listens to the preferences whose keys are string resources.
     */
    void bind() {
        // A missing preference is skipped, so a resource lacking one of these rows still binds the
        // rest.
        for (int key : new int[]{R.string.pref_enable_countdown, R.string.pref_overlay_image, R.string.pref_overlay_text}) {
            final Preference preference = findPreference(key);
            if (preference != null) {
                preference.setOnPreferenceChangeListener(this);
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Only switching to on is checked; turning the camera off, or a change to any other key,
        // goes straight to logging. Example: newValue TRUE with no camera present returns false,
        // and Android keeps the old value.
        if (CameraPreference.KEY.equals(preference.getKey()) && Boolean.TRUE.equals(newValue)
                && !CameraPreference.hasCamera(preference.getContext())) {
            analytics.logCameraNotSupported();
            Toast.makeText(preference.getContext(), R.string.settings_camera_not_supported, Toast.LENGTH_LONG).show();
            return false;
        }
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final boolean showTouches = !ShowTouchesPreference.showTouches(sharedPreferences);
        // apply updates the in-memory preferences at once, so the summary refresh below already
        // reads the new value.
        sharedPreferences.edit().putBoolean(ShowTouchesPreference.KEY, showTouches).apply();
        updateShowTouchesSummary(preference);
        analytics.logSettingChanged(ShowTouchesPreference.KEY, String.valueOf(showTouches));
        return true;
    }

    void updateShowTouchesSummary(@NonNull Preference preference) {
        // Example: a stored flag of true shows the on string.
        preference.setSummary(ShowTouchesPreference.showTouches(sharedPreferences) ? R.string.on : R.string.off);
    }
}
