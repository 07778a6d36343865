/*
 * Seek bar setting for the delay before a screenshot, stored as a float number of seconds, with
 * bar progress 0 to 100 mapped to 0 to 10 seconds. getView binds the icon, title, bar position and
 * summary from the stored value, and keeps the summary view for onProgressChanged.
 * onProgressChanged converts each user move back to seconds, stores it and rewrites the summary.
 * getDelayInMillis reads the same float for capture code.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

/**
 * Number of seconds to wait before taking screenshot
 */

public class ScreenshotDelaySetting extends Preference implements SeekBar.OnSeekBarChangeListener {

    /**
     * Half a second, which sits at bar position 5.
     */
    public static final float DEFAULT_VALUE = 0.5f;

    public static final String KEY = "delay_before_screenshot";

    /**
     * Assigned in getView; updateSummary uses it, so summaries can only be written after the view
     * is bound.
     */
    private TextView summaryView;

    public ScreenshotDelaySetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure();
    }

    public ScreenshotDelaySetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure();
    }

    public ScreenshotDelaySetting(Context context) {
        super(context);

        configure();
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View v = super.getView(convertView, parent);
        final ImageView view = (ImageView) v.findViewById(R.id.icon);
        view.setImageDrawable(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_timer_black_24dp));

        final TextView textView = (TextView) v.findViewById(R.id.title);
        textView.setText(getTitle());

        final SeekBar seekBar = (SeekBar) v.findViewById(R.id.seekbar);
        float minValue = 0.0f;
        float maxValue = 10.0f;
        float value = getSharedPreferences().getFloat(KEY, DEFAULT_VALUE);
        // Divides by maxValue as the range because minValue is 0; the default 0.5 gives round(0.05
        // * 100) = 5.
        int progress = Math.round(((value - minValue) / maxValue) * 100);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);

        summaryView = (TextView) v.findViewById(R.id.summary_screenshot_delay);
        updateSummary(getSharedPreferences().getFloat(KEY, DEFAULT_VALUE));

        return v;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves are stored; changes made from code report fromUser false and are
        // skipped.
        if (fromUser) {
            float minValue = 0.0f;
            float maxValue = 10.0f;
            // Inverse of the getView mapping: progress 37 gives 0.37 * 10 = 3.7 seconds.
            float newValue = ((((float) seekBar.getProgress()) / 100) * maxValue) + minValue;
            // apply updates the in-memory value at once and writes to disk in the background.
            getSharedPreferences().edit().putFloat(KEY, newValue).apply();

            updateSummary(newValue);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    private void updateSummary(float newValue) {
        String summary = getContext().getString(R.string.wait_secs_before_screenshot, newValue);
        summaryView.setText(summary);
    }

    private void configure() {
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static long getDelayInMillis(@NonNull SharedPreferences preferences) {
        // Seconds to milliseconds, rounded: the default 0.5 gives 500.
        return Math.round(preferences.getFloat(KEY, DEFAULT_VALUE) * 1000);
    }

}
