/*
 * Long preference for one key: get returns the stored value or the default, and set writes it
 * asynchronously through apply. The Object overload casts, so a non-Long argument throws
 * ClassCastException.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public class LongPreference extends AbstractPreferenceProvider<Long> {
    public void set(Object obj) {
        set((Long)obj);
    }

    public LongPreference(
        final SharedPreferences sharedPreferences,
        final String key,
        final Long defaultValue)
    {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Long get() {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void set(final Long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
