/*
 * Stores the notification trigger switch as a boolean preference under KEY, handing true to
 * BoolPreference with the shared preferences.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

public class NotificationPreference extends BoolPreference {
    public static final String KEY = "notification_preference";

    public NotificationPreference(SharedPreferences preferences) {
        super(preferences, KEY, true);
    }
}
