/*
 * Integer preference for one key: get returns the stored value or the default, and set writes it
 * asynchronously through apply. The Object overload casts, so a non-Integer argument throws
 * ClassCastException.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public class IntPreference extends AbstractPreferenceProvider<Integer> {
    public void set(Object obj) {
        set((Integer)obj);
    }

    public IntPreference(
        final SharedPreferences sharedPreferences,
        final String key,
        final Integer defaultValue)
    {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Integer get() {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void set(final Integer value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
