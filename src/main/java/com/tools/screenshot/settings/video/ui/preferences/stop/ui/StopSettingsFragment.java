/*
 * Builds the stop-options screen from R.xml.settings_stop and sets one StopSettingsPresenter as
 * the change listener for all five stop preferences, so every change is handled in one place. The
 * presenter gets its Analytics from a settings component built on the host activity and logs a
 * screen view on creation.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.stop.PowerOffPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.StopTimerPreference;

public class StopSettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final StopSettingsPresenter presenter = new StopSettingsPresenter();

        // Injection must come first: the presenter's analytics field stays null until inject runs,
        // and the next line uses it.
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);

        presenter.analytics.logContentView("screen", "stop_settings");

        // The preferences exist only after this inflation, so each findPreference below depends on
        // it and returns null for a key the XML lacks.
        addPreferencesFromResource(R.xml.settings_stop);

        // Two preferences are found by string-resource keys, the other three by the KEY constants
        // on their classes.
        Preference stopByTimePref = findPreference(getString(R.string.pref_stop_by_time));
        stopByTimePref.setOnPreferenceChangeListener(presenter);

        Preference stopTimerPref = findPreference(StopTimerPreference.KEY);
        stopTimerPref.setOnPreferenceChangeListener(presenter);

        Preference stopByScreenOffPref = findPreference(PowerOffPreference.KEY);
        stopByScreenOffPref.setOnPreferenceChangeListener(presenter);

        Preference stopByShakePref = findPreference(getString(R.string.pref_stop_by_shake));
        stopByShakePref.setOnPreferenceChangeListener(presenter);

        Preference shakeSensitivityPref = findPreference(ShakeSensitivityPreference.KEY);
        shakeSensitivityPref.setOnPreferenceChangeListener(presenter);
    }
}
