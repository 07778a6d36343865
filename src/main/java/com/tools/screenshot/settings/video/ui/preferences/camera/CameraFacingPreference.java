/*
 * Lets the user pick the camera shown by the overlay from two labelled values, and offers a static
 * reader that turns the stored string into an int.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Which camera the overlay shows; the values are CameraView's facings, 0 = back and 1 = front.
 */
public class CameraFacingPreference extends ListPreference {

    public static final String KEY = "pref_camera_facing";
    private static final String DEFAULT_VALUE = "1";

    public static int get(@NonNull SharedPreferences preferences) {
        // A missing value reads as "1" and so yields 1; the value is stored as text because a list
        // preference keeps its entry values as strings.
        return ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 1);
    }

    public CameraFacingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CameraFacingPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        // This runs after the superclass constructor, so these settings take the place of any
        // matching attributes from the layout XML.
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_video_cam_black_24dp));
        setTitle(R.string.settings_camera_facing);
        setEntries(new String[]{getContext().getString(R.string.settings_camera_back),
                getContext().getString(R.string.settings_camera_front)});
        // Paired with the entries by index: "0" goes with the back label and "1" with the front
        // label.
        setEntryValues(new String[]{"0", "1"});
        setDefaultValue(DEFAULT_VALUE);
        // "%s" makes the summary show the chosen entry, for example the front label when the value
        // is "1".
        setSummary("%s");
    }
}
