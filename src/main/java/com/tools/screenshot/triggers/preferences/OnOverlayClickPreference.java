/*
 * Stores the action for a click on the overlay as one of three string constants under KEY, with
 * ASK_ME passed to StringPreference as its third argument.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

public class OnOverlayClickPreference extends StringPreference {

    public static final String KEY = "pref_on_overlay_click_action";
    public static final String SCREENSHOT = "SCREENSHOT";
    public static final String RECORD = "RECORD";
    public static final String ASK_ME = "ASK_ME";

    public OnOverlayClickPreference(SharedPreferences preferences) {
        super(preferences, KEY, ASK_ME);
    }
}
