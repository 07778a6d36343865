/*
 * Shows the video options from an XML resource and hands change handling for orientation, audio
 * and pause to an injected presenter. A click on the save location opens EnterTextDialog prefilled
 * with the current absolute path. The entered text returns through onEntered, and the presenter
 * stores and logs it. The component is built, used once for injection and then dropped.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.video.PauseRecordingPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;

/**
 * Video options: quality, frame rate, orientation, size, save location, audio and pause. The
 * bit rate, frame rate and size lists listen to themselves.
 */
public class VideoOptionsSettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceClickListener, EnterTextDialog.TextListener {

    private final VideoOptionsSettingsPresenter presenter = new VideoOptionsSettingsPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);

        // Logging needs the injected analytics, so this call has to follow injection.
        presenter.analytics.logContentView("screen", "video_options_settings");

        addPreferencesFromResource(R.xml.settings_video_options);

        for (String key : new String[]{VideoOrientationPreference.KEY, RecordAudioPreference.KEY,
                PauseRecordingPreference.KEY}) {
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
        // The save location is looked up by a string resource key rather than a KEY constant.
        // onPreferenceClick casts it to VideoSaveLocationPreference, so the XML must declare it
        // with that class.
        findPreference(getString(R.string.pref_save_location)).setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final VideoSaveLocationPreference saveLocationPref = (VideoSaveLocationPreference) preference;
        new EnterTextDialog().show(getActivity(), this, saveLocationPref.getSaveLocationFile().getAbsolutePath());
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onEntered(Context context, String text) {
        // The preference is looked up again here rather than kept from the click.
        presenter.setSaveLocation(
                (VideoSaveLocationPreference) findPreference(getString(R.string.pref_save_location)), text);
    }

    @Override
    public void onCancelled() {
    }
}
