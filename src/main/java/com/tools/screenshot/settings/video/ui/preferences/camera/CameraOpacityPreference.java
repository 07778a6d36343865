/*
 * Lets the user pick the camera overlay's opacity from four fixed percent steps, and reads the
 * stored choice back as an int.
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
 * Opacity of the camera overlay in percent.
 */
public class CameraOpacityPreference extends ListPreference {

    public static final String KEY = "pref_camera_opacity";
    private static final String DEFAULT_VALUE = "100";
    private static final String[] opacityValues = {"25", "50", "75", "100"};

    public static int getInt(@NonNull SharedPreferences preferences) {
        // A missing value reads as the default text "100" and so yields 100.
        return ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 100);
    }

    public CameraOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CameraOpacityPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_tune_black_24dp));
        setTitle(R.string.opacity);
        // Labels pair with opacityValues by index, so a stored "75" is shown as "75 %".
        setEntries(new String[]{"25 %", "50 %", "75 %", "100 %"});
        setEntryValues(opacityValues);
        setDefaultValue(DEFAULT_VALUE);
        // Through "%s" the summary shows the label of the current value.
        setSummary("%s");
    }
}
