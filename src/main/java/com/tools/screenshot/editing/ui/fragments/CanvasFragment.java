package com.tools.screenshot.editing.ui.fragments;

import android.app.Fragment;
import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import javax.inject.Inject;

/**
 * Only the editing component names this screen: it holds the fields EditingComponent injects.
 */
public class CanvasFragment extends Fragment {
    /**
     * Both stay null until the editing component injects this fragment.
     */
    @Inject Analytics analytics;
    @Inject SharedPreferences sharedPreferences;
}
