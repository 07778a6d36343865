/*
 * Defines a free-text setting for the overlay text and a static get that returns the stored text
 * or, when none is stored, the app name string.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * The text of the text overlay; the app's name until the user enters one.
 */
public class OverlayTextPreference extends EditTextPreference {

    public static final String KEY = "pref_overlay_text_value";

    @NonNull
    public static String get(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // The fallback is the same string given to setDefaultValue in configure, so readers and
        // the edit field start from the same text.
        return preferences.getString(KEY, context.getString(R.string.app_name));
    }

    public OverlayTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public OverlayTextPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_character_black_24dp));
        setTitle(R.string.text);
        setDefaultValue(getContext().getString(R.string.app_name));
        // The summary is read once, when the preference is constructed.
        setSummary(get(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext())));
    }
}
