/*
 * Stores the millisecond time of the last setup check under "last_checked_at"; the default 0 makes
 * hasExpired report expiry.
 */
package com.tools.screenshot.setup.ui.activities;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.LongPreference;

public class LastCheckedPreference extends LongPreference {

    public LastCheckedPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "last_checked_at", 0L);
    }
}
