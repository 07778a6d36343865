/*
 * Defines a switch setting that, when on, stops a recording once the screen turns off; it stores a
 * boolean under KEY, and other code reads it through stopOnScreenOff. Every constructor calls
 * initPreference after super, so the icon, text, key and default are fixed in code whatever the
 * inflating attributes say.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class PowerOffPreference extends SwitchPreference {
    public static final String KEY = "stop_on_screen_off";

    /**
     * Falls back to false when nothing is stored yet, the same value initPreference gives as the
     * default.
     */
    public static boolean stopOnScreenOff(@NonNull SharedPreferences sp) {
        return sp.getBoolean(KEY, false);
    }

    /**
     * The four-argument super constructor exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PowerOffPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference();
    }

    public PowerOffPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    public PowerOffPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public PowerOffPreference(Context context) {
        super(context);
        initPreference();
    }

    private void initPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_power_primary_24dp));
        setTitle(R.string.power_off);
        setSummary(R.string.turn_screen_off_to_stop_rec);
        setKey(KEY);
        setDefaultValue(false);
    }
}
