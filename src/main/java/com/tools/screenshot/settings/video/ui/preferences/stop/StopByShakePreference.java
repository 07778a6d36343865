/*
 * Provides a switch setting for stopping a recording by shaking the device, off by default. No key
 * is set in code; StopSettingsFragment finds it by the string resource
 * R.string.pref_stop_by_shake.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class StopByShakePreference extends SwitchPreference {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StopByShakePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference();
    }

    public StopByShakePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    public StopByShakePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public StopByShakePreference(Context context) {
        super(context);
        initPreference();
    }

    /**
     * Runs last in every constructor, so these values replace any icon, title, summary or default
     * taken from the attributes.
     */
    private void initPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_shake_primary_24dp));
        setTitle(R.string.shake);
        setSummary(R.string.shake_device_to_stop);
        setDefaultValue(false);
    }
}
