/*
 * A switch row with a lock icon, stored under the public KEY so other code can read the same flag.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class LockAppPreference extends SwitchPreference {

    public static final String KEY = "lock_this_app";

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public LockAppPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public LockAppPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public LockAppPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public LockAppPreference(Context context) {
        super(context);
        setupPreference();
    }

    /**
     * Sets only the icon and key. The title, summary and default value are left to the constructor
     * attributes.
     */
    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_lock_accent_24dp));
        setKey(KEY);
    }
}
