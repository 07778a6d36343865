package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;
import android.support.annotation.StringRes;

/**
 * A settings screen whose preferences are looked up by the string resource of their key.
 */
public interface SettingsView {
    /**
     * key is a string resource id, not the key itself; the result is null when no preference has
     * that key.
     */
    Preference findPreference(@StringRes int key);
}
