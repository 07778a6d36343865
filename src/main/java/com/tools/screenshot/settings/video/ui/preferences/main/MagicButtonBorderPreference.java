/*
 * A switch row that stores whether the magic button is drawn with a border, defaulting to true.
 * The static showBorder lets other code read that flag without creating the preference.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * Placed on the class because one constructor calls a super constructor that only exists from API
 * 21.
 */
@TargetApi(21)
public class MagicButtonBorderPreference extends SwitchPreference {

    public static final String KEY = "magic_button_border";

    /**
     * The fallback is true, matching setDefaultValue(true), so a never-stored flag means the
     * border is shown.
     */
    public static boolean showBorder(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, true);
    }

    public MagicButtonBorderPreference(Context context, AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public MagicButtonBorderPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public MagicButtonBorderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public MagicButtonBorderPreference(Context context) {
        super(context);
        setupPreference();
    }

    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_border_outer_black_24dp));
        setKey(KEY);
        // Must stay in step with the fallback in showBorder.
        setDefaultValue(true);
    }
}
