/*
 * A settings row with no stored value that opens VideoSettingsActivity when tapped. It is titled
 * with the video string and summarised as video followed by settings.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoSettingsActivity;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Locale;

public class VideoSettingsPreference extends Preference {

    /**
     * This four-argument super constructor only exists from API 21.
     */
    @TargetApi(21)
    public VideoSettingsPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public VideoSettingsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public VideoSettingsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public VideoSettingsPreference(Context context) {
        super(context);
        setupPreference();
    }

    /**
     * No key or default is set, so the row only navigates and stores nothing.
     */
    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_video_cam_black_24dp));
        setTitle(R.string.video);
        // Two localized words joined with a space in the default locale, so their order is fixed
        // regardless of language.
        setSummary(String.format(Locale.getDefault(), "%s %s", getContext().getString(R.string.video), getContext().getString(R.string.settings)));
        // With an intent set and no click handling here, a tap starts this activity.
        setIntent(new Intent(getContext(), VideoSettingsActivity.class));
    }
}
