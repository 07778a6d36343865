/*
 * Shows a countdown length in seconds as a preference row with a seek bar, and stores the chosen
 * value under a single int key. getView fills the row from the stored value and registers this
 * object as the seek bar listener. From then on, each user drag converts the progress back to
 * seconds, saves it and refreshes the label. Seconds and progress are converted by linear formulas
 * that map 1..60 seconds onto 0..100 progress.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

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

public class CountdownPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set only in getView, so updateCountdownText must not run before the row has been built.
     */
    private TextView durationText;

    public static final int DEFAULT_VALUE = 3;

    public static final String KEY = "pref_countdown_secs";

    /**
     * Falls back to DEFAULT_VALUE, the same default the preference registers, so readers and the
     * row agree when nothing is stored.
     */
    public static int getCountdownSecs(SharedPreferences preferences) {
        return preferences.getInt(KEY, DEFAULT_VALUE);
    }

    public CountdownPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public CountdownPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public CountdownPreference(Context context) {
        super(context);
        setupPreference();
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View view = super.getView(convertView, parent);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageDrawable(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_timer_value_white_24dp));
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(getTitle());
        SeekBar countdownSeek = (SeekBar) view.findViewById(R.id.seekbar);
        // Seconds to progress: round((secs - 1) / 59 * 100); for the default 3 this is round(3.39)
        // = 3, for 60 it is 100.
        countdownSeek.setProgress(Math.round((((float) getSharedPreferences().getInt(KEY, DEFAULT_VALUE) - 1f) / 59f) * 100f));
        countdownSeek.setOnSeekBarChangeListener(this);
        this.durationText = (TextView) view.findViewById(R.id.summary_screenshot_delay);
        updateCountdownText(getSharedPreferences().getInt(KEY, DEFAULT_VALUE));
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress to seconds, the inverse: round(1 + p / 100 * 59); progress 3 gives
            // round(2.77) = 3, so the default survives a round trip, 0 gives 1 and 100 gives 60.
            int value = Math.round(1 + ((((float) seekBar.getProgress()) / 100f) * 59f));
            // Only user drags write, so setting the progress in getView does not store a rounded
            // value back; every drag step saves asynchronously via apply.
            getSharedPreferences().edit().putInt(KEY, value).apply();
            updateCountdownText(value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void updateCountdownText(int value) {
        this.durationText.setText(String.format(Locale.getDefault(), "%d %s", value, getContext().getString(R.string.seconds)));
    }

    private void setupPreference() {
        // Sets the key and default that getCountdownSecs reads.
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }
}
