/*
 * Defines a list setting for the camera overlay's side length with three choices stored as dp
 * strings. A static getSize turns the stored string into whole pixels for the overlay code. Both
 * constructors only run configure, so the key, labels and values are fixed in code whatever the
 * layout attributes say.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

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
 * Side of the square camera overlay, stored in dp and read back in pixels.
 */
public class CameraSizePreference extends ListPreference {

    public static final String KEY = "pref_camera_size";
    private static final String DEFAULT_VALUE = "120";

    public static int getSize(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // The fallback 120 given to parseInt is the same number as DEFAULT_VALUE, so a missing key
        // and the second argument name the same size.
        final int dp = ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 120);
        return Math.round(SizeUtils.convertDpToPixel(dp, context));
    }

    public CameraSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CameraSizePreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_size_black_24dp));
        setTitle(R.string.size);
        setEntries(new String[]{getContext().getString(R.string.settings_small),
                getContext().getString(R.string.medium), getContext().getString(R.string.settings_large)});
        // These values pair with the entries above by index: small is "80", medium is "120" (also
        // the default) and large is "160".
        setEntryValues(new String[]{"80", "120", "160"});
        setDefaultValue(DEFAULT_VALUE);
        setSummary("%s");
    }
}
