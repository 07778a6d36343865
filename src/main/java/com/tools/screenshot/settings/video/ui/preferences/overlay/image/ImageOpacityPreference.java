/*
 * Defines a four-step list setting for the overlay image's opacity, stored as percent strings. A
 * static get turns the stored percent into a 0 to 1 fraction for drawing. The constructors run
 * configure, which fixes the key, labels and values in code.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Opacity of the overlay image, stored in percent and read back as an alpha.
 */
public class ImageOpacityPreference extends ListPreference {

    public static final String KEY = "pref_overlay_image_opacity";
    private static final String DEFAULT_VALUE = "100";

    @FloatRange(from = 0.01, to = 1.0)
    public static float get(@NonNull SharedPreferences preferences) {
        // Dividing by the float 100f avoids integer division: "75" gives 75 / 100f = 0.75, where
        // 75 / 100 would give 0.
        return ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 100) / 100f;
    }

    public ImageOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public ImageOpacityPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_tune_black_24dp));
        setTitle(R.string.opacity);
        setEntries(new String[]{"25 %", "50 %", "75 %", "100 %"});
        // These values line up with the labels by index, and "100" is also DEFAULT_VALUE.
        setEntryValues(new String[]{"25", "50", "75", "100"});
        setDefaultValue(DEFAULT_VALUE);
        setSummary("%s");
    }
}
