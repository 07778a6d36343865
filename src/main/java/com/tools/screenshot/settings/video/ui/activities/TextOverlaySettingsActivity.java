/*
 * Hosts the text overlay settings fragment in the app-bar layout, with the text string as the
 * screen title.
 */
package com.tools.screenshot.settings.video.ui.activities;

import android.app.Fragment;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;

/**
 * Shows the settings fragment of the text overlay.
 */
public class TextOverlaySettingsActivity extends BackNavigableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);

        setTitle(R.string.text);

        // On a restore the fragment manager brings back the earlier fragment, so a new one is
        // created and placed only on a fresh start.
        if (savedInstanceState == null) {
            Fragment fragment = new TextOverlaySettingsFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment, fragment)
                    .commit();
        }
    }
}
