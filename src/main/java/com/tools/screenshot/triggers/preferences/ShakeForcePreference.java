/*
 * Stores the shake detection sensitivity under KEY, passing ShakeDetector.SENSITIVITY_HARD to
 * IntPreference, and refuses any write outside a fixed set of values.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.squareup.seismic.ShakeDetector;
import com.tools.screenshot.preferences.IntPreference;

public class ShakeForcePreference extends IntPreference {
    public static final int SENSITIVITY_HEAVIER = 17;
    public static final int SENSITIVITY_HEAVIEST = 19;
    public static final String KEY = "shake_force_preference";

    public ShakeForcePreference(SharedPreferences preferences) {
        super(preferences, KEY, ShakeDetector.SENSITIVITY_HARD);
    }

    @Override
    public void set(Integer value) {
        // Accepts five values: the three ShakeDetector constants plus SENSITIVITY_HEAVIER and
        // SENSITIVITY_HEAVIEST; a null value throws NullPointerException on unboxing.
        switch (value) {
            case ShakeDetector.SENSITIVITY_LIGHT:
            case ShakeDetector.SENSITIVITY_MEDIUM:
            case ShakeDetector.SENSITIVITY_HARD:
            case SENSITIVITY_HEAVIER:
            case SENSITIVITY_HEAVIEST:
                super.set(value);
                break;
            default:
                // Throws before super.set runs, so the stored value is left as it was.
                throw new IllegalArgumentException(
                        String.format("illegal shake force=%d", value));
        }
    }
}
