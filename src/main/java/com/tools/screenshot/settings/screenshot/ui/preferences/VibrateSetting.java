/*
 * Checkbox setting for vibrating after capture. Every constructor ends by calling configure to fix
 * the key, icon and default. The static preference method builds a BoolPreference on the same key
 * and default, so capture code reads the value this checkbox writes.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * Whether to vibrate the device after capture.
 */

public class VibrateSetting extends CheckBoxPreference {

    /**
     * Unlike the other capture checkboxes this starts on; preference receives the same constant.
     */
    public static final boolean DEFAULT_VALUE = true;

    public static final String KEY = "vibrate_after_capture";

    public VibrateSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    public VibrateSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public VibrateSetting(Context context) {
        super(context);

        configure();
    }

    private void configure() {
        // Set after the super constructor, so this key replaces any key from layout attributes.
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_vibration_black_24dp));
        setDefaultValue(DEFAULT_VALUE);
    }

    @NonNull
    public static BoolPreference preference(@NonNull SharedPreferences preferences) {
        return new BoolPreference(preferences, KEY, DEFAULT_VALUE);
    }

}
