/*
 * Holds the overlay image settings and analytics for the image overlay screen and logs each
 * change. The fragment reads overlayImageInfo for its preview and replaces it by injecting again.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import javax.inject.Inject;

/**
 * Logs the image overlay setting changes; overlayImageInfo is what the preview shows.
 */
public class ImageOverlaySettingsFragmentPresenter implements Preference.OnPreferenceChangeListener {
    @Inject VideoSettingsModule.OverlayImageInfo overlayImageInfo;
    @Inject Analytics analytics;

    ImageOverlaySettingsFragmentPresenter() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        // Returning true lets the preference persist the new value.
        return true;
    }
}
