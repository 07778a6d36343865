/*
 * A switch row that enables the magic button, defaulting to off. Its summary follows the
 * pause_recording setting. Building the preference registers it as a listener on the default
 * shared preferences. When pause_recording changes, the summary switches between the stop-only
 * text and the pause/resume-plus-stop text. The owner must call destroy to undo that registration.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.video.PauseRecordingPreference;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Locale;

public class MagicButtonPreference extends SwitchPreference
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String KEY = "magic_button";

    /**
     * Single-line text used when pausing is off.
     */
    private CharSequence recordingSummary;
    /**
     * Two lines: pause/resume on one tap, stop on a double tap.
     */
    private CharSequence pauseSummary;

    /**
     * False when unset, matching setDefaultValue(false).
     */
    public static boolean isEnabled(@NonNull SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(MagicButtonPreference.KEY, false);
    }

    @TargetApi(21)
    public MagicButtonPreference(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    public MagicButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public MagicButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public MagicButtonPreference(Context context) {
        super(context);
        setupPreference();
    }

    /**
     * Both summaries are built in setupPreference before the first call, so neither is null here.
     */
    public void updateSummary(boolean canPause) {
        if (canPause) {
            setSummary(pauseSummary);
        } else {
            setSummary(recordingSummary);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // Listens to every key but reacts only to pause_recording, the key whose value canPause
        // reads.
        if ("pause_recording".equals(key)) {
            updateSummary(PauseRecordingPreference.canPause(sharedPreferences));
        }
    }

    /**
     * Pairs with the registration in setupPreference, which uses the default shared preferences;
     * here the preference's own store is used.
     */
    public void destroy() {
        getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    private void setupPreference() {
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_magic_black_24dp));
        setKey(KEY);
        setDefaultValue(false);
        // Registration happens during construction, so the summary tracks pause_recording from
        // then until destroy is called.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        boolean canPause = PauseRecordingPreference.canPause(sharedPreferences);
        recordingSummary = getContext().getString(R.string.double_tap_to_stop);
        pauseSummary = String.format(Locale.getDefault(), "%s\n%s", getContext().getString(R.string.tap_once_to_pause_resume),
                getContext().getString(R.string.double_tap_to_stop));
        // Must come after both summaries are assigned; calling it earlier would set a null
        // summary.
        updateSummary(canPause);
    }
}
