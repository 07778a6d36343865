/*
 * A checkbox setting for starting the service automatically, stored as a boolean under a fixed key
 * and off by default. Every constructor ends in init, so the key, default and icon are applied the
 * same way however the view is created.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class AutoStartSetting extends CheckBoxPreference {

    public static final String KEY = "auto_start_service";

    /**
     * Lets code outside the settings screen read the flag; it gives false until a value is
     * written, which matches the default set in init.
     */
    public static boolean get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, false);
    }

    public AutoStartSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AutoStartSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoStartSetting(Context context) {
        super(context);
        init();
    }

    private void init() {
        setKey(KEY);
        setDefaultValue(false);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_auto_start_black_24dp));
    }
}
