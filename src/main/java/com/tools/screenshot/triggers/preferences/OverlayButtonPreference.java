/*
 * Stores whether the overlay button trigger is on as a boolean preference under KEY, passing true
 * to BoolPreference.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

public class OverlayButtonPreference extends BoolPreference {
    public static final String KEY = "overlay_button_preference";

    public OverlayButtonPreference(SharedPreferences preferences) {
        super(preferences, KEY, true);
    }
}
