/*
 * Holds the injected camera info, camera view wrapper and analytics for the camera settings
 * screen. setCameraView wraps the preview and applies the injected camera info once, and
 * onSettingChanged then applies one changed value per call. Both rely on the fields having been
 * injected first.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;

import javax.inject.Inject;

/**
 * Drives the camera preview of the camera settings screen and applies each changed setting to it.
 */
public class CameraSettingsActivityPresenter {
    @Inject VideoSettingsModule.CameraInfo cameraInfo;
    @Inject CameraViewWrapper cameraViewWrapper;
    @Inject Analytics analytics;

    CameraSettingsActivityPresenter() {}

    void setCameraView(@NonNull CameraView cameraView) {
        // The view is configured from cameraInfo as it was injected in onCreate; later changes
        // arrive one at a time through onSettingChanged.
        cameraViewWrapper.wrap(cameraView).apply(cameraInfo);
    }

    void onSettingChanged(@NonNull Context context, @NonNull SharedPreferences preferences, String key) {
        // Because KEY.equals(key) is used, a null key or any other key matches no branch and is
        // ignored.
        if (CameraFacingPreference.KEY.equals(key)) {
            cameraViewWrapper.applyFacing(CameraFacingPreference.get(preferences));
        } else if (CameraOpacityPreference.KEY.equals(key)) {
            cameraViewWrapper.applyAlpha(CameraOpacityPreference.getInt(preferences));
        } else if (CameraSizePreference.KEY.equals(key)) {
            cameraViewWrapper.applySize(CameraSizePreference.getSize(context, preferences));
        }
    }
}
