/*
 * Offers the camera overlay switch, which is off by default, and two static checks. One tells
 * whether the device has any camera. The other tells whether the overlay should show, which needs
 * both a camera and the stored switch turned on. The video settings presenter uses the camera
 * check to refuse turning the switch on.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * Switch for the camera overlay; the stored flag alone does not show the camera.
 */
public class CameraPreference extends SwitchPreference {

    public static final String KEY = "pref_show_camera";

    /**
     * The device must have a camera and the switch must be on.
     */
    public static boolean showCamera(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // The camera check comes first, so a device without a camera reports false even when the
        // stored flag is true.
        return hasCamera(context) && preferences.getBoolean(KEY, false);
    }

    public static boolean hasCamera(@NonNull Context context) {
        // FEATURE_CAMERA_ANY counts a front, back or external camera.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public CameraPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CameraPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_video_cam_black_24dp));
        setTitle(R.string.settings_camera);
        setDefaultValue(false);
    }
}
