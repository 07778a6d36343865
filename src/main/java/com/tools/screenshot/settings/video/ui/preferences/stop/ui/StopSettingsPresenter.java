/*
 * Listens for changes on the stop-options preferences, tells them apart by key and logs each new
 * value to analytics under a fixed setting name. For shake sensitivity it also refreshes the
 * summary. Returning true lets the change be stored; a key it does not know returns false, so that
 * change is rejected.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.preference.Preference;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.stop.PowerOffPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.StopTimerPreference;

import javax.inject.Inject;

public class StopSettingsPresenter implements Preference.OnPreferenceChangeListener {
    /**
     * Filled in by dependency injection and null until then.
     */
    @Inject
    Analytics analytics;

    StopSettingsPresenter() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Keys for the shake and time switches are resolved from string resources through the
        // preference's context, because those classes define no KEY constant.
        String key = preference.getKey();
        if (ShakeSensitivityPreference.KEY.equals(key)) {
            ShakeSensitivityPreference sensitivityPreference = (ShakeSensitivityPreference) preference;
            // newValue is the raw list value, such as "15", and is turned into its label text; the
            // label, not the number, is what gets logged.
            String summary = sensitivityPreference
                    .getSummary(newValue.toString());
            sensitivityPreference.setSummary(summary);
            analytics.logSettingChanged("shake_sensitivity", summary);
        } else if (preference.getContext().getString(R.string.pref_stop_by_shake)
                .equals(key)) {
            analytics.logSettingChanged("stop_by_shake", newValue.toString());
        } else if (PowerOffPreference.KEY.equals(key)) {
            analytics.logSettingChanged("stop_on_power_off", newValue.toString());
        } else if (preference.getContext().getString(R.string.pref_stop_by_time)
                .equals(key)) {
            analytics.logSettingChanged("stop_by_time", newValue.toString());
        } else if (StopTimerPreference.KEY.equals(key)) {
            analytics.logSettingChanged("stop_timer_value_secs", newValue.toString());
        } else {
            // Returning false stops the framework from storing a value for a preference this
            // presenter does not handle.
            return false;
        }
        return true;
    }
}
