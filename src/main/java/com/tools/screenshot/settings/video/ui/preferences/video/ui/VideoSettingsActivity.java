/*
 * Hosts VideoOptionsSettingsFragment in the fragment container of the app bar layout, under the
 * video title.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.app.Fragment;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;

/**
 * Shows the video options settings fragment.
 */
public class VideoSettingsActivity extends BackNavigableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);

        setTitle(R.string.video);

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new VideoOptionsSettingsFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment, fragment)
                    .commit();
        }
    }
}
