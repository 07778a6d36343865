/*
 * Builds the video settings tab from the settings_video resource and wires its preferences to one
 * presenter that takes this fragment as its view. The steps run in a set order. The presenter is
 * injected, then the preferences are inflated, then bind and the listener loop look them up. Last,
 * the show-touches row gets a click listener and takes its summary from the stored flag.
 */
package com.tools.screenshot.settings.video.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonBorderPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowRecordingDurationPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowTouchesPreference;

/**
 * Video settings tab: countdown, magic button, touches, duration, overlays, camera and the rows
 * that open the video options and the stop options.
 */
public class VideoSettingsFragment extends PreferenceFragment implements SettingsView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final VideoSettingsPresenter presenter = new VideoSettingsPresenter(this);
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);

        addPreferencesFromResource(R.xml.settings_video);

        // Preferences keyed by string resources are bound here, and any that are absent are
        // skipped; the constant keys below are used without a check, so they must exist in the
        // resource.
        presenter.bind();
        for (String key : new String[]{CameraPreference.KEY, MagicButtonPreference.KEY,
                MagicButtonBorderPreference.KEY, ShowRecordingDurationPreference.KEY}) {
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
        final Preference showTouchesPref = findPreference(ShowTouchesPreference.KEY);
        showTouchesPref.setOnPreferenceClickListener(presenter);
        // The row does not store its own value, so its summary is set from shared preferences at
        // start.
        presenter.updateShowTouchesSummary(showTouchesPref);
    }

    @Override
    public Preference findPreference(int key) {
        // Resolves the string resource to its key text and delegates to the string lookup, so the
        // presenter can work with resource ids.
        return findPreference(getString(key));
    }

    @Override
    public void onDestroy() {
        ((MagicButtonPreference) findPreference(MagicButtonPreference.KEY)).destroy();
        super.onDestroy();
    }
}
