/*
 * Base for typed preference wrappers bound to one key with a default value, with subclasses
 * supplying get and set. It registers itself with SharedPreferences as a change listener and
 * forwards changes to its own key to at most one PreferenceListener, along with the freshly read
 * value.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public abstract class AbstractPreferenceProvider<T>
    implements SharedPreferences.OnSharedPreferenceChangeListener, PreferenceProvider<T>
{
    protected final SharedPreferences sharedPreferences;
    protected final String key;
    protected final T defaultValue;

    protected PreferenceListener<T> listener;

    AbstractPreferenceProvider(
        final SharedPreferences sharedPreferences,
        final String key,
        final T defaultValue)
    {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean isSet() {
        return sharedPreferences.contains(key);
    }

    public void remove() {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Unregistering first keeps a single registration across repeated calls, and the new listener
     * replaces the old one.
     */
    public void registerListener(final PreferenceListener<T> listener) {
        unregisterListener();
        this.listener = listener;
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void unregisterListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
        // Changes to other keys in the same file reach this method too, so they are filtered out
        // here.
        if (listener != null && this.key.equals(key)) {
            listener.onPreferenceChanged(this, get());
        }
    }
}
