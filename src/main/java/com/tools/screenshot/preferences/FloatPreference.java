/*
 * Float preference for one key: get returns the stored value or the default, and set writes it
 * asynchronously through apply. The Object overload casts, so a non-Float argument throws
 * ClassCastException.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public class FloatPreference extends AbstractPreferenceProvider<Float> {
    public void set(Object obj) {
        set((Float)obj);
    }

    public FloatPreference(
        final SharedPreferences sharedPreferences,
        final String key,
        final Float defaultValue)
    {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Float get() {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public void set(final Float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }
}
