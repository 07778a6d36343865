/*
 * A checkbox setting stored under a fixed key that starts unchecked. DEFAULT_VALUE is public, so
 * code that reads the stored flag elsewhere can use the same default as the checkbox.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class StopServiceOnScreenOffPreference extends CheckBoxPreference {

    public static final String KEY = "stop_service_on_phone_lock";

    public static final boolean DEFAULT_VALUE = false;

    public StopServiceOnScreenOffPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StopServiceOnScreenOffPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StopServiceOnScreenOffPreference(Context context) {
        super(context);
        init();
    }

    /**
     * Called from every constructor after the superclass has read any layout attributes, so these
     * values take precedence over them.
     */
    private void init() {
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_stop_black_24dp));
    }
}
