/*
 * A settings row with no stored value that opens ImageOverlaySettingsActivity when tapped. Each
 * constructor applies the same icon, fixed key, intent and a title that joins the image and
 * settings strings.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.activities.ImageOverlaySettingsActivity;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Locale;

public class LaunchOverlayImageSettingsPreference extends Preference {

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public LaunchOverlayImageSettingsPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public LaunchOverlayImageSettingsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public LaunchOverlayImageSettingsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public LaunchOverlayImageSettingsPreference(Context context) {
        super(context);
        setupPreference();
    }

    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_tune_black_24dp));
        // A fixed key identifies the row. Since it is a plain Preference, the row persists nothing
        // under that key itself.
        setKey("launch_image_overlay_setings");
        // With an intent set and no click handling here, a tap starts this activity.
        setIntent(new Intent(getContext(), ImageOverlaySettingsActivity.class));
        // The title is two localized words joined with a space, so the word order is fixed to
        // image, then settings.
        setTitle(String.format(Locale.getDefault(), "%s %s", getContext().getString(R.string.image), getContext().getString(R.string.settings)));
    }
}
