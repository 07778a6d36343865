package com.tools.screenshot.editing.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Editing preference that only the editing component builds (EditingModule); nothing reads it yet.
 */
public class TextPreference {
    public TextPreference(Context context, SharedPreferences preferences) {
    }
}
