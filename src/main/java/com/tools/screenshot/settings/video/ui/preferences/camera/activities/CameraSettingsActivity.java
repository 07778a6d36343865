/*
 * Shows the camera settings fragment under a live camera preview and keeps that preview in step
 * with changes to the stored settings. onCreate injects the presenter, inflates the camera view
 * into the preview container and hands it to the presenter. onResume starts the camera and listens
 * to the default shared preferences, and onPause undoes both in reverse order. Each changed key is
 * passed to the presenter, which applies it to the wrapped camera view.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragment;

/**
 * Camera settings with a preview of the camera overlay above them.
 */
public class CameraSettingsActivity extends BackNavigableActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final CameraSettingsActivityPresenter presenter = new CameraSettingsActivityPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);
        setTitle(R.string.settings_camera);

        // Injection has to come first, because the analytics call and setCameraView below use
        // fields that stay null until inject fills them.
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(presenter);
        presenter.analytics.logContentView("screen", "camera_settings");

        final ViewGroup preview = (ViewGroup) findViewById(R.id.preview);
        final CameraView cameraView = (CameraView) View.inflate(this, R.layout.view_overlay_camera, null);
        preview.addView(cameraView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        presenter.setCameraView(cameraView);

        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // only on a first start keeps a single copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment, new CameraSettingsFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        presenter.cameraViewWrapper.start();
    }

    @Override
    protected void onPause() {
        presenter.cameraViewWrapper.stop();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        presenter.onSettingChanged(this, sharedPreferences, key);
    }
}
