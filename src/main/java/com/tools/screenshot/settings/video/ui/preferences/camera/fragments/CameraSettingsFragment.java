/*
 * Loads the camera preference screen from XML and attaches a newly injected presenter as the
 * change listener of the facing, opacity and size rows, so each user change to them is logged.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;

/**
 * Facing, opacity and size of the camera overlay.
 */
public class CameraSettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CameraSettingsFragmentPresenter presenter = new CameraSettingsFragmentPresenter();
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);

        // Preferences must be loaded before findPreference. Each of the three keys has to exist in
        // R.xml.settings_camera, since findPreference returns null for an absent key and the call
        // after it would throw.
        addPreferencesFromResource(R.xml.settings_camera);

        for (String key : new String[]{CameraFacingPreference.KEY, CameraOpacityPreference.KEY, CameraSizePreference.KEY}) {
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
    }
}
