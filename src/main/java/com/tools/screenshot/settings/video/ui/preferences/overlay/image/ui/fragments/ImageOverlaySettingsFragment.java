/*
 * Settings screen for the image overlay, with a preview ImageView above the preference list for
 * image, size and opacity. onCreate builds and keeps a settings component, injects the presenter
 * and makes it the change listener of the three rows, while clicks on the image row open the
 * system image picker. A picked uri comes back through onActivityResult into
 * ImagePathPreference.set, which passes it through the presenter's listener before storing it.
 * While the fragment is resumed, each shared preference change injects the presenter again and
 * reapplies overlayImageInfo to the preview.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.SettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;

/**
 * Image, size and opacity of the image overlay, with a preview above them.
 */
public class ImageOverlaySettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Request code used only to recognise this picker's result in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 3402;

    private final ImageOverlaySettingsFragmentPresenter presenter = new ImageOverlaySettingsFragmentPresenter();
    /**
     * Kept after onCreate so that onSharedPreferenceChanged can inject the presenter again without
     * building a new component.
     */
    private SettingsComponent component;
    /**
     * Created in onCreateView; the listener that uses it is registered only in onResume, which
     * runs after the view exists.
     */
    private ImageView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build();
        component.inject(presenter);

        addPreferencesFromResource(R.xml.settings_overlay_image);

        for (String key : new String[]{ImagePathPreference.KEY, ImageSizePreference.KEY, ImageOpacityPreference.KEY}) {
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
        findPreference(ImagePathPreference.KEY).setOnPreferenceClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_overlay_settings, container, false);
        preview = new ImageView(getActivity());
        ((ViewGroup) view.findViewById(R.id.preview)).addView(preview, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Shows the settings as they were injected in onCreate, before any change is made.
        presenter.overlayImageInfo.apply(preview, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed. Changes made while it is
        // paused do not redraw the preview until another change arrives after resume, and that
        // change re-reads all the settings.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    /**
     * Injecting again reads the settings again, so the preview follows each change.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        component.inject(presenter);
        presenter.overlayImageInfo.apply(preview, true);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*"), REQUEST_PICK_IMAGE);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The uri is stored only for this screen's request with RESULT_OK and a non-null uri; a
        // cancelled pick or any other request goes to the default handling.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            ((ImagePathPreference) findPreference(ImagePathPreference.KEY)).set(data.getData().toString());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
