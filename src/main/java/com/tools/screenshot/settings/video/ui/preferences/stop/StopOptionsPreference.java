/*
 * Adds a settings entry that stores no value of its own and opens StopSettingsActivity, where the
 * stop-recording switches and values are edited. Each constructor applies the same icon, title,
 * summary and launch intent through initPreference.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.Preference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsActivity;
import com.tools.screenshot.utils.DrawableUtils;

public class StopOptionsPreference extends Preference {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StopOptionsPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference();
    }

    public StopOptionsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    public StopOptionsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public StopOptionsPreference(Context context) {
        super(context);
        initPreference();
    }

    private void initPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_stop_white_24dp));
        setTitle(R.string.stop);
        setSummary(R.string.stop_options);
        // The attached intent is what a click on this entry starts, so tapping it opens
        // StopSettingsActivity.
        setIntent(new Intent(getContext(), StopSettingsActivity.class));
    }
}
