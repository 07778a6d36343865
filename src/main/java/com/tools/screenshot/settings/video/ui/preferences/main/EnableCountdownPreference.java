/*
 * A switch row with a timer icon that turns the countdown before recording starts on or off,
 * defaulting to on.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class EnableCountdownPreference extends SwitchPreference {

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public EnableCountdownPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public EnableCountdownPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public EnableCountdownPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public EnableCountdownPreference(Context context) {
        super(context);
        setupPreference();
    }

    /**
     * No key is set here, so the value is stored under whatever key the constructor attributes
     * supply.
     */
    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_timer_black_24dp));
        setTitle(R.string.count_down);
        setSummary(R.string.show_countdown_before_rec_starts);
        setDefaultValue(true);
    }
}
