/*
 * Holds the brush settings screen's injected state, five brush preference objects and analytics,
 * with no behaviour of its own. DrawBrushSettingsFragment_MembersInjector writes these fields in
 * declaration order.
 */
package com.tools.screenshot.editing.ui.fragments;

import android.app.Fragment;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.editing.preferences.BrushBlurPreference;
import com.tools.screenshot.editing.preferences.BrushColorPreference;
import com.tools.screenshot.editing.preferences.BrushDrawerPreference;
import com.tools.screenshot.editing.preferences.BrushOpacityPreference;
import com.tools.screenshot.editing.preferences.BrushSizePreference;

import javax.inject.Inject;

/**
 * Only the editing component names this screen: it holds the fields EditingComponent injects.
 */
public class DrawBrushSettingsFragment extends Fragment {
    /**
     * Package-private and non-final so the injector in this package can assign it directly; the
     * same holds for the fields below.
     */
    @Inject BrushBlurPreference brushBlurPreference;
    @Inject BrushSizePreference brushSizePreference;
    @Inject BrushOpacityPreference brushOpacityPreference;
    @Inject BrushDrawerPreference brushDrawerPreference;
    @Inject BrushColorPreference brushColorPreference;
    @Inject Analytics analytics;
}
