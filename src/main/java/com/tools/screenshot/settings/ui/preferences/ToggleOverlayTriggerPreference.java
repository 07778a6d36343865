/*
 * A checkbox setting for whether an option to toggle the overlay is offered, unchecked by default.
 * Its static boolPreference builds a BoolPreference with the same key and default, so code outside
 * the settings screen reads the value the checkbox writes.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.utils.DrawableUtils;

public class ToggleOverlayTriggerPreference extends CheckBoxPreference {

    public static final String KEY = "toogle_overlay_trigger_pref";

    public static final boolean DEFAULT_VALUE = false;

    public static BoolPreference boolPreference(SharedPreferences pref) {
        return new BoolPreference(pref, KEY, DEFAULT_VALUE);
    }

    public ToggleOverlayTriggerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ToggleOverlayTriggerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToggleOverlayTriggerPreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_visibility_black_24dp));
        // Title and summary are set after the superclass constructor has run, so they replace any
        // given in layout attributes.
        setTitle(R.string.toggle_overlay_button);
        setSummary(R.string.provide_option_to_toggle_overlay);
    }

}
