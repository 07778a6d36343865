/*
 * Hosts the image overlay settings fragment in the app-bar layout, with the image string as the
 * screen title.
 */
package com.tools.screenshot.settings.video.ui.activities;

import android.app.Fragment;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;

/**
 * Shows the settings fragment of the image overlay.
 */
public class ImageOverlaySettingsActivity extends BackNavigableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);

        setTitle(R.string.image);

        // On a restore the fragment manager brings back the earlier fragment, so a new one is
        // created and placed only on a fresh start.
        if (savedInstanceState == null) {
            Fragment fragment = new ImageOverlaySettingsFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment, fragment)
                    .commit();
        }
    }
}
