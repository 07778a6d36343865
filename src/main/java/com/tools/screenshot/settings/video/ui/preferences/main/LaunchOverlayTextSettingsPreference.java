/*
 * A settings row with no stored value that opens TextOverlaySettingsActivity when tapped. Each
 * constructor applies the same icon, fixed key, intent and a title that joins the text and
 * settings strings.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.activities.TextOverlaySettingsActivity;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Locale;

public class LaunchOverlayTextSettingsPreference extends Preference {

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public LaunchOverlayTextSettingsPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public LaunchOverlayTextSettingsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public LaunchOverlayTextSettingsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public LaunchOverlayTextSettingsPreference(Context context) {
        super(context);
        setupPreference();
    }

    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_tune_black_24dp));
        // The key only identifies the row. A plain Preference persists nothing under it here.
        setKey("launch_overlay_text_settings");
        // With an intent set and no click handling here, a tap starts this activity.
        setIntent(new Intent(getContext(), TextOverlaySettingsActivity.class));
        // The title is two localized words joined with a space, so the word order is fixed to
        // text, then settings.
        setTitle(String.format(Locale.getDefault(), "%s %s", getContext().getString(R.string.text), getContext().getString(R.string.settings)));
    }
}
