/*
 * Boolean preference for one key: get returns the stored value or the default, and set writes it
 * asynchronously through apply. The Object overload casts, so a non-Boolean argument throws
 * ClassCastException.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public class BoolPreference extends AbstractPreferenceProvider<Boolean> {
    public void set(Object obj) {
        set((Boolean)obj);
    }

    public BoolPreference(
        final SharedPreferences sharedPreferences,
        final String key,
        final Boolean defaultValue)
    {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Boolean get() {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void set(final Boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
