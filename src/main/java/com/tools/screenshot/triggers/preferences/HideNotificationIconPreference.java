/*
 * Stores the hide-notification-icon switch as a boolean preference under KEY; it passes false to
 * BoolPreference, where the other trigger switches pass true.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

public class HideNotificationIconPreference extends BoolPreference {
    public static final String KEY = "hide_notification_icon_preference";

    public HideNotificationIconPreference(SharedPreferences preferences) {
        super(preferences, KEY, false);
    }
}
