package com.tools.screenshot.editing.preferences;

import android.content.SharedPreferences;

/**
 * Editing preference that only the editing component builds (EditingModule); nothing reads it yet.
 */
public class BrushOpacityPreference {
    public BrushOpacityPreference(SharedPreferences preferences) {
    }
}
