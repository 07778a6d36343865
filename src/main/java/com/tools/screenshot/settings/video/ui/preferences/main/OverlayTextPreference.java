/*
 * A switch row that turns the text overlay on or off, defaulting to off. showOverlayText reads the
 * flag under a string-resource key.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class OverlayTextPreference extends SwitchPreference {

    /**
     * The key comes from resources, so a Context is needed to read the flag.
     */
    public static boolean showOverlayText(@NonNull Context context, @NonNull SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_overlay_text), false);
    }

    public OverlayTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public OverlayTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public OverlayTextPreference(Context context) {
        super(context);
        setupPreference();
    }

    /**
     * No key is set here, so the switch stores its value under pref_overlay_text only if the
     * attributes name that key.
     */
    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_character_black_24dp));
        setDefaultValue(false);
    }
}
