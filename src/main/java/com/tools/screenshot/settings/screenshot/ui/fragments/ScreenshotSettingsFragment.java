/*
 * Builds the screenshot settings screen from XML and routes its events to a presenter. Three
 * preferences report their changes through the presenter's change listener. A click on the output
 * directory opens a text dialog, and the presenter checks the entered text before the summary is
 * updated. The fragment keeps no state besides the presenter.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.screenshot.ui.preferences.DisplayMessageSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.PlaySoundSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.VibrateSetting;

/**
 * Screenshot settings tab. The list settings (format, open after capture) listen to themselves;
 * the output directory is typed into a dialog.
 */
public class ScreenshotSettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceClickListener, EnterTextDialog.TextListener {

    /**
     * Created with the fragment, but its fields stay null until the injection in onCreate.
     */
    private final ScreenshotSettingsPresenter presenter = new ScreenshotSettingsPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the presenter, not the fragment, and runs before any listener that calls into
        // the presenter is attached.
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);

        // The keys looked up below must exist in this XML resource.
        addPreferencesFromResource(R.xml.settings_screenshot);

        for (String key : new String[]{PlaySoundSetting.KEY, VibrateSetting.KEY, DisplayMessageSetting.KEY}) {
            // findPreference returns null for a key that is not on the screen, so a missing key
            // makes this line throw.
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
        findPreference(OutputDirectorySetting.KEY).setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The dialog is pre-filled with the current absolute output path; returning true marks the
        // click as handled.
        new EnterTextDialog().show(getActivity(), this, presenter.getOutputDirectory());
        return true;
    }

    @Override
    public void onEntered(Context context, String text) {
        if (presenter.setOutputDirectory(text)) {
            // The summary is refreshed from the stored value, not the typed text, so it shows the
            // absolute path as saved even when a relative path was entered.
            findPreference(OutputDirectorySetting.KEY).setSummary(presenter.getOutputDirectory());
        } else {
            // On failure, the old directory stays set and only the toast reports it.
            Toast.makeText(context, R.string.settings_output_dir_not_created, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancelling changes nothing; the stored directory and the summary stay as they were.
     */
    @Override
    public void onCancelled() {
    }
}
