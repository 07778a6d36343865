/*
 * Handles video option changes before they are stored. A new orientation gets a summary computed
 * from its value and is logged under a fixed name, while every other key is logged under its own
 * key. setSaveLocation is called by the fragment after the path dialog. The fields come from
 * member injection, so they are null until inject runs.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

/**
 * Logs the video option changes, keeps the orientation summary in step and asks for the
 * microphone when audio is switched on; without it RecordAudioPreference still reads false.
 */
public class VideoOptionsSettingsPresenter implements Preference.OnPreferenceChangeListener {
    /**
     * Request code sent with the microphone request; whatever handles the permission result has to
     * compare against this same value.
     */
    static final int REQUEST_RECORD_AUDIO = 3401;

    @Inject Analytics analytics;
    @Inject SharedPreferences sharedPreferences;

    VideoOptionsSettingsPresenter() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String key = preference.getKey();
        if (VideoOrientationPreference.KEY.equals(key)) {
            // The summary is built from newValue because the stored value has not changed yet when
            // this listener runs.
            final String summary = ((VideoOrientationPreference) preference).getSummary(newValue.toString());
            preference.setSummary(summary);
            analytics.logSettingChanged("video_orientation", summary);
        } else {
            // Boolean.TRUE.equals is false for false, null or any non-Boolean value, so only
            // switching audio on can lead to a permission request.
            if (RecordAudioPreference.KEY.equals(key) && Boolean.TRUE.equals(newValue)) {
                final Context context = preference.getContext();
                // The request needs an Activity. With any other context it is skipped, yet the
                // switch is still saved because the method returns true.
                if (!PermissionUtils.hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO)
                        && context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                }
            }
            analytics.logSettingChanged(key, newValue.toString());
        }
        return true;
    }

    void setSaveLocation(@NonNull VideoSaveLocationPreference preference, @NonNull String path) {
        preference.setSaveLocation(path);
        analytics.logSettingChanged(preference.getKey(), path);
    }
}
