/*
 * A switch whose checked state is kept in the default shared preferences under
 * "pref_remove_original_audio". It starts checked when no value has been stored yet.
 */
package com.tools.screenshot.editing.ui.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;
import android.util.AttributeSet;

import com.tools.screenshot.preferences.BoolPreference;

public class ReplaceOriginalAudioSwitch extends PreferenceSwitch {
    public ReplaceOriginalAudioSwitch(Context context) {
        super(context);
        initPreference();
    }

    public ReplaceOriginalAudioSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public ReplaceOriginalAudioSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    private void initPreference() {
        // This runs after super in each constructor, because getContext needs the constructed
        // view. setPreference then loads the stored value and begins saving changes.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        setPreference(new BoolPreference(prefs, "pref_remove_original_audio", true));
    }
}
