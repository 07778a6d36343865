/*
 * Checkbox setting for playing a sound after capture. Every constructor ends by calling configure
 * to fix the key, icon and default. The static preference method builds a BoolPreference on the
 * same key and default, so capture code reads the value this checkbox writes.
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
 * Whether to play a sound after capture
 */

public class PlaySoundSetting extends CheckBoxPreference {

    /**
     * Silent until the user turns it on; preference receives this same constant.
     */
    public static final boolean DEFAULT_VALUE = false;

    public static final String KEY = "play_sound_after_capture";

    public PlaySoundSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    public PlaySoundSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public PlaySoundSetting(Context context) {
        super(context);

        configure();
    }

    private void configure() {
        // Set after the super constructor, so this key replaces any key from layout attributes.
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_sound_black_24dp));
        setDefaultValue(DEFAULT_VALUE);
    }

    @NonNull
    public static BoolPreference preference(@NonNull SharedPreferences preferences) {
        return new BoolPreference(preferences, KEY, DEFAULT_VALUE);
    }

}
