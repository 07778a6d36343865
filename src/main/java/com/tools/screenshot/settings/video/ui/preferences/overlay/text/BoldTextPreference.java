/*
 * Defines an on/off switch for bold overlay text and a static get that reads its state from shared
 * preferences.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * Whether the overlay text is bold; off by default.
 */
public class BoldTextPreference extends SwitchPreference {

    public static final String KEY = "pref_overlay_text_bold";

    public static boolean get(@NonNull SharedPreferences preferences) {
        // The false fallback matches setDefaultValue(false) below, so readers and the switch agree
        // before any value is stored.
        return preferences.getBoolean(KEY, false);
    }

    public BoldTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public BoldTextPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        // configure runs after the superclass constructor has read the attributes, so the key and
        // title set here replace any given in XML.
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_character_black_24dp));
        setTitle(R.string.settings_bold);
        setDefaultValue(false);
    }
}
