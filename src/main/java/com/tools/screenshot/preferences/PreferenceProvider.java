/*
 * Read access to a typed preference, plus a callback for when its value changes.
 */
package com.tools.screenshot.preferences;

public interface PreferenceProvider<T> {
    public interface PreferenceListener<T> {
        public void onPreferenceChanged(PreferenceProvider<T> provider, T value);
    }

    public T get();
}
