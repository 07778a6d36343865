/*
 * Stores the overlay button opacity as an integer under KEY, passing 100 to IntPreference, and
 * maps it to a float opacity.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;
import android.support.annotation.FloatRange;

import com.tools.screenshot.preferences.IntPreference;

public class OverlayButtonOpacityPreference extends IntPreference {

    public static final String KEY = "overlay_button_opacity_preference";

    public OverlayButtonOpacityPreference(SharedPreferences preferences) {
        super(preferences, KEY, 100);
    }

    /**
     * This is a number between 0.1 and 1.0.
     */
    @FloatRange(from = 0.1, to = 1.0)
    public float getOpacity() {
        // Linear map where 0 gives 0.1, 50 gives 0.55 and 100 gives 1.0; dividing by 100f keeps
        // the math in floats.
        return 0.1f +
                (get() / 100f) * 0.9f;
    }
}
