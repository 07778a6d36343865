/*
 * Stores the shake action as a string under KEY; SCREENSHOT and RECORD are the only named choices,
 * and SCREENSHOT is passed to StringPreference.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

public class OnShakePreference extends StringPreference {

    public static final String KEY = "pref_on_shake_action";
    public static final String SCREENSHOT = "SCREENSHOT";
    public static final String RECORD = "RECORD";

    public OnShakePreference(SharedPreferences preferences) {
        super(preferences, KEY, SCREENSHOT);
    }
}
