/*
 * Every preference change it receives is logged with its key and new value, and always accepted. A
 * typed output path is stored through OutputDirectorySetting, with either the change or a failure
 * logged. The fields are filled by injection after construction.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.setup.SetupModule;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Logs the screenshot setting changes and stores a new output directory.
 */
public class ScreenshotSettingsPresenter implements Preference.OnPreferenceChangeListener {
    @Inject Analytics analytics;
    @Inject @Named(SetupModule.ROOT_STATUS) boolean isRooted;
    @Inject ScreenshotManager screenshotManager;
    @Inject SharedPreferences sharedPreferences;

    /**
     * Package-private, so code in this package creates it; its injected fields are null until
     * injection runs.
     */
    ScreenshotSettingsPresenter() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue.toString() throws on a null value. Returning true lets the preference store the
        // new value.
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        return true;
    }

    /**
     * False when the directory can't be created; the old directory then stays set.
     */
    boolean setOutputDirectory(@NonNull String path) {
        // The typed text becomes a File as entered; the outcome of storing it decides which event
        // is logged and what is returned.
        final boolean stored = OutputDirectorySetting.set(sharedPreferences, new File(path));
        if (stored) {
            analytics.logSettingChanged(OutputDirectorySetting.KEY, path);
        } else {
            analytics.logFailureEvent("set_output_dir", "settings");
        }
        return stored;
    }

    @NonNull
    String getOutputDirectory() {
        // Reads the stored directory and returns its absolute form, so a relative stored path is
        // resolved before being shown.
        return OutputDirectorySetting.getDirectory(sharedPreferences).getAbsolutePath();
    }
}
