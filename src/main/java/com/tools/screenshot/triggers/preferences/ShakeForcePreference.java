package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * Shake force stored as an integer threshold; only 11, 13, 15, 17 and 19 are accepted, and the
 * default is 15.
 */
public class ShakeForcePreference extends IntPreference {
    public static final int SENSITIVITY_HEAVIER = 17;
    public static final int SENSITIVITY_HEAVIEST = 19;
    public static final String KEY = "shake_force_preference";

    public ShakeForcePreference(SharedPreferences preferences) {
        super(preferences, KEY, 15);
    }

    @Override
    public void set(Integer value) {
        // Unboxing a null value throws a NullPointerException before the switch is reached.
        switch (value) {
            case 11:
            case 13:
            case 15:
            case SENSITIVITY_HEAVIER:
            case SENSITIVITY_HEAVIEST:
                super.set(value);
                break;
            default:
                // Any other value is rejected and nothing is written.
                throw new IllegalArgumentException(
                        String.format("illegal shake force=%d", value));
        }
    }
}
