/*
 * Stores the overlay button size as a percentage under KEY, passing 30 to IntPreference, and
 * converts it to a size in dp.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;
import android.support.annotation.Dimension;
import android.support.annotation.IntRange;

import com.tools.screenshot.preferences.IntPreference;

public class OverlayButtonSizePreference extends IntPreference {

    public static final String KEY = "overlay_button_size_preference";

    public OverlayButtonSizePreference(SharedPreferences preferences) {
        super(preferences, KEY, 30);
    }

    /**
     * Only forwards the value; IntRange is a lint hint and rejects nothing at run time.
     */
    @Override
    public void set(@IntRange(from = 0, to = 100) Integer value) {
        super.set(value);
    }

    /**
     * This is a number between 24 and 80 dependent on the stored percentage.
     */
    @Dimension(unit = Dimension.DP)
    public int getInDp() {
        // Adds a percentage of 56 dp to 24 dp and truncates, so 30 gives 40.8, stored as 40.
        return (int) (24 + (get() / 100.0) * 56);
    }
}
