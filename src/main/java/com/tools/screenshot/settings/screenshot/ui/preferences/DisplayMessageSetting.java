/*
 * Checkbox setting for showing a message after capture. Every constructor ends by calling
 * configure, which fixes the key, icon and default. The static preference method builds a
 * BoolPreference on the same key and default, so code outside the settings screen reads the value
 * this checkbox writes.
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
 * Whether to display a message after capture
 */

public class DisplayMessageSetting extends CheckBoxPreference {

    /**
     * Unchecked until the user turns it on; the same constant goes to preference so both sides
     * agree.
     */
    public static final boolean DEFAULT_VALUE = false;

    public static final String KEY = "display_msg_after_capture";

    public DisplayMessageSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    public DisplayMessageSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public DisplayMessageSetting(Context context) {
        super(context);

        configure();
    }

    private void configure() {
        // Runs after the super constructor, so this key replaces any key given by layout
        // attributes.
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_message_black_24dp));
        setDefaultValue(DEFAULT_VALUE);
    }

    @NonNull
    public static BoolPreference preference(@NonNull SharedPreferences preferences) {
        return new BoolPreference(preferences, KEY, DEFAULT_VALUE);
    }

}
