/*
 * Adds a slider setting for the minutes before a recording stops by time, from 1 to 60, stored as
 * an int under KEY. getView binds the row each time it is shown: it sets the slider from the
 * stored minutes and registers this object as its listener. onProgressChanged turns the user's
 * moves back into minutes, writes them to shared preferences and refreshes summaryView.
 * getDelaySecs gives readers the value in seconds.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StopTimerPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
    public static final String KEY = "stop_by_timer_value_mins";
    public static final int DEFAULT_VALUE = 5;

    /**
     * Converts minutes to seconds, so the default 5 gives 300.
     */
    public static long getDelaySecs(SharedPreferences prefs) {
        int delayMins = prefs.getInt(StopTimerPreference.KEY, StopTimerPreference.DEFAULT_VALUE);
        return TimeUnit.SECONDS.convert(delayMins, TimeUnit.MINUTES);
    }

    /**
     * Set in getView and used by updateSummaryText, so the summary can only be updated after a
     * view has been bound.
     */
    private TextView summaryView;

    public StopTimerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    public StopTimerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public StopTimerPreference(Context context) {
        super(context);
        initPreference();
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View layout = super.getView(convertView, parent);

        ImageView iconView = (ImageView) layout.findViewById(R.id.icon);
        iconView.setImageDrawable(
                DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_timer_black_24dp));

        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText(getTitle());

        SeekBar timerSlider = (SeekBar) layout.findViewById(R.id.seekbar);
        int savedMinutes = getSharedPreferences().getInt(KEY, DEFAULT_VALUE);
        // Maps 1..60 minutes onto a 0..100 progress: the default 5 gives 4 / 59 * 100 ≈ 6.78,
        // which rounds to 7.
        float savedPercentage = (savedMinutes - 1f) / 59f * 100f;
        timerSlider.setProgress(Math.round(savedPercentage));
        timerSlider.setOnSeekBarChangeListener(this);

        summaryView = (TextView) layout.findViewById(R.id.summary_screenshot_delay);
        updateSummaryText(getSharedPreferences().getInt(KEY, DEFAULT_VALUE));

        return layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only moves made by the user are saved; progress set from code is skipped.
        if (!fromUser) {
            return;
        }

        float percentage = seekBar.getProgress() / 100f;
        // Reverses the mapping in getView: progress 7 gives 0.07 * 59 + 1 = 5.13, which rounds to
        // 5. Progress 0 gives 1 minute and 100 gives 60.
        int minutes = Math.round(percentage * 59f + 1f);

        // apply saves asynchronously, so the summary is updated without waiting for the write.
        getSharedPreferences().edit().putInt(KEY, minutes).apply();
        updateSummaryText(minutes);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void updateSummaryText(int minutes) {
        summaryView.setText(String.format(Locale.getDefault(), "%d %s",
                minutes, getContext().getString(R.string.minutes_str)));
    }

    private void initPreference() {
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }
}
