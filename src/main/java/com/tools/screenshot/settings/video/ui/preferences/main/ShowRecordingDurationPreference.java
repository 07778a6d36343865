/*
 * A switch row that decides whether the recording duration is shown, defaulting to off. The row
 * writes under the public KEY and showDuration reads from it.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class ShowRecordingDurationPreference extends SwitchPreference {

    public static final String KEY = "show_recording_duration";

    /**
     * The false fallback matches setDefaultValue(false), so an unset flag hides the duration.
     */
    public static boolean showDuration(@NonNull SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, false);
    }

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public ShowRecordingDurationPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public ShowRecordingDurationPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public ShowRecordingDurationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public ShowRecordingDurationPreference(Context context) {
        super(context);
        setupPreference();
    }

    /**
     * Sets the title here and not in XML, so any title from the attributes is replaced.
     */
    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_time_lapse_primary_24dp));
        setTitle(R.string.show_rec_duration);
        setKey(KEY);
        setDefaultValue(false);
    }
}
