/*
 * A switch row that turns the image overlay on or off, defaulting to off. Its storage key is a
 * string resource that showOverlayImage reads directly.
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

public class OverlayImagePreference extends SwitchPreference {

    /**
     * The key is looked up through the Context because it lives in string resources, not in a
     * constant.
     */
    public static boolean showOverlayImage(@NonNull Context context, @NonNull SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_overlay_image), false);
    }

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public OverlayImagePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public OverlayImagePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public OverlayImagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public OverlayImagePreference(Context context) {
        super(context);
        setupPreference();
    }

    /**
     * No key is set here, so the switch writes where showOverlayImage reads only when the
     * attributes give pref_overlay_image as the key.
     */
    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_photo_black_24dp));
        setDefaultValue(false);
    }
}
