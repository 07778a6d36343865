/*
 * Provides a switch setting for stopping a recording after a set time, off by default, while
 * StopTimerPreference holds the number of minutes. No key is set in code; StopSettingsFragment
 * finds it by R.string.pref_stop_by_time.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class StopByTimePreference extends SwitchPreference {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StopByTimePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference();
    }

    public StopByTimePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    public StopByTimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public StopByTimePreference(Context context) {
        super(context);
        initPreference();
    }

    /**
     * Runs last in every constructor, so these values override the attributes.
     */
    private void initPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_time_primary_24dp));
        setTitle(R.string.time);
        setSummary(R.string.stop_by_time);
        setDefaultValue(false);
    }
}
