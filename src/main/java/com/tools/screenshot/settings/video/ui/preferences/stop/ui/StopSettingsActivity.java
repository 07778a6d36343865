/*
 * Hosts StopSettingsFragment inside the shared app-bar layout, under the stop options title, with
 * back navigation from BackNavigableActivity.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.app.Fragment;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;

/**
 * class is responsible to show settings fragment for Stop Recording Options.
 */

public class StopSettingsActivity extends BackNavigableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);

        setTitle(R.string.stop_options);

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            Fragment stopOptionsSettingsFragment = new StopSettingsFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment, stopOptionsSettingsFragment)
                    .commit();
        }
    }
}
