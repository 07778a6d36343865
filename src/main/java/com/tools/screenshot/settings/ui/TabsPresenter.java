/*
 * Maps a checked tab id to a new settings fragment and logs a content view on every call. The
 * settings fragment reads canRecord to decide whether the video tab is shown at all.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.setup.SetupModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Builds the fragment of each settings tab; the video tab is offered only where recording is
 * possible.
 */
public class TabsPresenter {
    @Inject Analytics analytics;
    @Inject @Named(SetupModule.RECORD_STATUS) boolean canRecord;

    TabsPresenter() {}

    Fragment createTab(int tabId) {
        final Fragment fragment;
        final String name;
        if (tabId == R.id.tab_video) {
            fragment = new VideoSettingsFragment();
            name = "video_settings";
        } else if (tabId == R.id.tab_app) {
            fragment = new AppSettingsFragment();
            name = "app_settings";
        } else {
            fragment = new ScreenshotSettingsFragment();
            name = "screenshot_settings";
        }
        analytics.logContentView("screen", name);
        return fragment;
    }
}
