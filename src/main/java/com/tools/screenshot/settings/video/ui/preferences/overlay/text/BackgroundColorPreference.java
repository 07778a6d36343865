/*
 * Defines a list setting for the overlay text's background colour, stored as colour strings. A
 * static getColor parses the stored string into a colour int. The constructors run configure,
 * which takes the labels from a string array and the values from code.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.ListPreference;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * Background colour of the overlay text, stored as #AARRGGBB; none (transparent) by default.
 */
public class BackgroundColorPreference extends ListPreference {

    public static final String KEY = "pref_overlay_text_bg_color";
    private static final String DEFAULT_VALUE = "#00000000";

    @ColorInt
    public static int getColor(@NonNull SharedPreferences preferences) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored value must be in a form it accepts.
        return Color.parseColor(preferences.getString(KEY, DEFAULT_VALUE));
    }

    public BackgroundColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public BackgroundColorPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_style_black_24dp));
        setTitle(R.string.settings_background_color);
        setEntries(getContext().getResources().getStringArray(R.array.entries_overlay_background_colors));
        // R.array.entries_overlay_background_colors must list five labels in this same order,
        // since labels and values pair by index.
        setEntryValues(new String[]{"#00000000", "#FFFFFFFF", "#FF000000", "#FFF44336", "#FF2196F3"});
        setDefaultValue(DEFAULT_VALUE);
        setSummary("%s");
    }
}
