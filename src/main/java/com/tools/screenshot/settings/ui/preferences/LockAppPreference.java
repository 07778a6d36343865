/*
 * A plain preference row with a lock icon that stores no value of its own; its key and title both
 * come from the same string resource.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class LockAppPreference extends Preference {

    public LockAppPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LockAppPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockAppPreference(Context context) {
        super(context);
        init();
    }

    private void init() {
        setKey(getContext().getString(R.string.lock_this_app));
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_lock_black_24dp));
        // Set after the superclass constructor has run, so this title replaces any title given in
        // layout attributes.
        setTitle(R.string.lock_this_app);
    }

}
