/*
 * Checkbox setting for heads-up notifications, built like the other capture checkboxes. Each
 * constructor ends in configure, which here also sets the title and summary strings, replacing any
 * from layout attributes. boolPreference wraps the given SharedPreferences with the same key and
 * default for reads outside the settings screen.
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

public class HeadsUpNotificationPreference extends CheckBoxPreference {

    public static final String KEY = "heads_up_notification_pref";
    /**
     * Off by default; boolPreference receives this same constant, so the checkbox and other
     * readers agree.
     */
    public static final boolean DEFAULT_VALUE = false;

    public HeadsUpNotificationPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    public HeadsUpNotificationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public HeadsUpNotificationPreference(Context context) {
        super(context);

        configure();
    }

    private void configure() {
        // Set after the super constructor, so this key wins over any key from attributes.
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_heads_up_black_24dp));
        setTitle(R.string.heads_up_notification);
        setSummary(R.string.heads_up_notification_summary);
    }

    @NonNull
    public static BoolPreference boolPreference(@NonNull SharedPreferences sharedPreferences) {
        return new BoolPreference(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
