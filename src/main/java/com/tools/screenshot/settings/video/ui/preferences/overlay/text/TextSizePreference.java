/*
 * Defines a list preference for the overlay text size and a static reader for the stored size. The
 * choices are stored as bare numbers and shown with an " sp" suffix, so get can parse the stored
 * string straight into an int. Both constructors run configure, so a preference inflated from XML
 * and one built in code get the same key, icon, title, choices and default.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Size of the overlay text in sp.
 */
public class TextSizePreference extends ListPreference {

    public static final String KEY = "pref_overlay_text_size";
    private static final String DEFAULT_VALUE = "16";
    private static final String[] sizeValues = {"12", "16", "20", "24", "32"};

    @Dimension(unit = Dimension.SP)
    public static int get(@NonNull SharedPreferences preferences) {
        // The stored string, or DEFAULT_VALUE when the key has never been written, goes to
        // ParseUtils.parseInt together with 16.
        return ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 16);
    }

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public TextSizePreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_size_black_24dp));
        setTitle(R.string.settings_text_size);
        final String[] entries = new String[sizeValues.length];
        for (int i = 0; i < sizeValues.length; i++) {
            // Entries are only the labels the user sees, so "20" shows as "20 sp". The entry
            // values stay the bare numbers that get saved and later parsed.
            entries[i] = sizeValues[i] + " sp";
        }
        setEntries(entries);
        setEntryValues(sizeValues);
        setDefaultValue(DEFAULT_VALUE);
        // A ListPreference replaces a "%s" summary with the entry of its current value, so the
        // summary reads, for example, "16 sp" and follows each selection.
        setSummary("%s");
    }
}
