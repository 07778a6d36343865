/*
 * Defines a list setting for the overlay image's side length with three choices stored as dp
 * strings. A static get turns the stored value into whole pixels through SizeUtils and Math.round.
 * Both constructors only run configure, so the key, labels and values are fixed in code.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;
import com.tools.screenshot.utils.SizeUtils;

/**
 * Side of the square overlay image, stored in dp and read back in pixels.
 */
public class ImageSizePreference extends ListPreference {

    public static final String KEY = "pref_overlay_image_size";
    private static final String DEFAULT_VALUE = "80";

    public static int get(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // The second argument 80 is the same number as DEFAULT_VALUE, so both fallbacks name the
        // same size.
        final int dp = ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 80);
        return Math.round(SizeUtils.convertDpToPixel(dp, context));
    }

    public ImageSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public ImageSizePreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_size_black_24dp));
        setTitle(R.string.size);
        setEntries(new String[]{getContext().getString(R.string.settings_small),
                getContext().getString(R.string.medium), getContext().getString(R.string.settings_large)});
        // These values match the entries by index: small is "48", medium is "80" (also the
        // default) and large is "120".
        setEntryValues(new String[]{"48", "80", "120"});
        setDefaultValue(DEFAULT_VALUE);
        setSummary("%s");
    }
}
