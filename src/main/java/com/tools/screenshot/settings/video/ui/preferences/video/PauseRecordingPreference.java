/*
 * A switch preference that stores whether recording may be paused. Every constructor calls
 * configure(), which sets the icon, KEY and DEFAULT_VALUE, so the widget writes the same entry
 * that canPause() reads.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PauseRecordingPreference
        extends SwitchPreference {

    public static final String KEY = "pause_recording";
    public static final boolean DEFAULT_VALUE = true;

    /**
     * Reads the switch state directly from the given preferences, and returns DEFAULT_VALUE (true)
     * when nothing has been stored yet. It does not need a constructed preference.
     */
    public static boolean canPause(SharedPreferences preferences) {
        return preferences.getBoolean(KEY, DEFAULT_VALUE);
    }

    public PauseRecordingPreference(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    public PauseRecordingPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public PauseRecordingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public PauseRecordingPreference(Context context) {
        super(context);
        configure();
    }

    /**
     * Runs after super() in each constructor, so values set here override any key or default that
     * came from XML attributes.
     */
    private void configure() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_pause_white_24dp));
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);

    }
}
