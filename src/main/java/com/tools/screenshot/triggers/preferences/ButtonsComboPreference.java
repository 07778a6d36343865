/*
 * Stores the buttons-combo trigger switch as a boolean preference under KEY, passing true to
 * BoolPreference with the shared preferences.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

public class ButtonsComboPreference extends BoolPreference {
    public static final String KEY = "buttons_combo_preference";

    public ButtonsComboPreference(SharedPreferences preferences) {
        super(preferences, KEY, true);
    }
}
