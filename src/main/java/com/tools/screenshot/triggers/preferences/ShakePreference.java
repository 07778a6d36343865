/*
 * Stores whether the shake trigger is on as a boolean preference under KEY, passing true to
 * BoolPreference.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

public class ShakePreference extends BoolPreference {
    public static final String KEY = "shake_preference";

    public ShakePreference(SharedPreferences preferences) {
        super(preferences, KEY, true);
    }
}
