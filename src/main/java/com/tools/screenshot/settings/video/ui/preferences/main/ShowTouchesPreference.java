/*
 * A settings row with a touch icon and title for the show-touches flag, kept under the public KEY.
 * showTouches reads that flag as a boolean, defaulting to false.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * A plain Preference, not a switch, so tapping the row does not flip or store the boolean itself.
 */
public class ShowTouchesPreference extends Preference {

    public static final String KEY = "show_touches";

    /**
     * Reads a boolean under KEY. Nothing in this class writes one, so the result is false until a
     * true value is stored there.
     */
    public static boolean showTouches(@NonNull SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, false);
    }

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public ShowTouchesPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public ShowTouchesPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public ShowTouchesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public ShowTouchesPreference(Context context) {
        super(context);
        setupPreference();
    }

    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_touch_black_24dp));
        setTitle(R.string.show_touches);
        setKey(KEY);
        setDefaultValue(false);
    }
}
