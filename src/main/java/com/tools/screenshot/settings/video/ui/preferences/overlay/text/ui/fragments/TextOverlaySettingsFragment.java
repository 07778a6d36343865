/*
 * Shows the text overlay settings from an XML resource, with a live TextView preview placed above
 * them. onCreate injects the presenter and makes it the change listener of the six text overlay
 * preferences. From onResume to onPause the fragment itself listens to SharedPreferences, and each
 * stored change triggers a fresh injection so presenter.overlayTextInfo holds the new values
 * before they are applied to the preview. onCreateView applies overlayTextInfo at once, so it
 * relies on onCreate having injected the presenter first.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.SettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BackgroundColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.OverlayTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;

/**
 * Text, colours, size and style of the text overlay, with a preview above them.
 */
public class TextOverlaySettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final TextOverlaySettingsPresenter presenter = new TextOverlaySettingsPresenter();
    private SettingsComponent component;
    private TextView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because onSharedPreferenceChanged injects the presenter again through
        // the same component.
        component = DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build();
        component.inject(presenter);

        addPreferencesFromResource(R.xml.settings_overlay_text);

        for (String key : new String[]{OverlayTextPreference.KEY, TextColorPreference.KEY, BackgroundColorPreference.KEY,
                TextSizePreference.KEY, BoldTextPreference.KEY, ItalicTextPreference.KEY}) {
            // If the XML lacked any of these keys, findPreference would return null and this call
            // would throw.
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_overlay_settings, container, false);
        // The preview is built in code and centred in the preview container. It has to exist
        // before onSharedPreferenceChanged can apply settings to it.
        preview = new TextView(getActivity());
        ((ViewGroup) view.findViewById(R.id.preview)).addView(preview, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        presenter.overlayTextInfo.apply(preview);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause mirrors the registration in onResume, so no stored
        // change is handled while the fragment is paused.
        presenter.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    /**
     * Injecting again reads the settings again, so the preview follows each change.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        component.inject(presenter);
        presenter.overlayTextInfo.apply(preview);
    }
}
