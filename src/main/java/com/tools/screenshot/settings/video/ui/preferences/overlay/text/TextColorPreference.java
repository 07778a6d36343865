/*
 * Defines a list setting for the overlay text colour, stored as colour strings. A static get
 * parses the stored value into a colour int and falls back to DEFAULT_VALUE when the key is
 * absent.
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
 * Colour of the overlay text, stored as #AARRGGBB.
 */
public class TextColorPreference extends ListPreference {

    public static final String KEY = "pref_overlay_text_color";
    private static final String DEFAULT_VALUE = "#FFFFFFFF";

    @ColorInt
    public static int get(@NonNull SharedPreferences preferences) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        return Color.parseColor(preferences.getString(KEY, DEFAULT_VALUE));
    }

    public TextColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public TextColorPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_style_black_24dp));
        setTitle(R.string.settings_text_color);
        setEntries(getContext().getResources().getStringArray(R.array.entries_overlay_colors));
        // The labels come from R.array.entries_overlay_colors and pair with these four values by
        // index, so that array needs four labels in the same order.
        setEntryValues(new String[]{"#FFFFFFFF", "#FF000000", "#FFF44336", "#FF2196F3"});
        setDefaultValue(DEFAULT_VALUE);
        setSummary("%s");
    }
}
