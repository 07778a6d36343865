/*
 * Base class for settings presenters; it keeps its SettingsView only through a weak reference, so
 * holding a presenter does not keep the view reachable.
 */
package com.tools.screenshot.settings.video.ui.presenters;

import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.tools.screenshot.settings.video.ui.SettingsView;

import java.lang.ref.WeakReference;

public abstract class AbstactSettingsPresenter<T extends PreferenceFragment> {
    private final WeakReference<SettingsView> settingsViewRef;

    protected AbstactSettingsPresenter(@NonNull SettingsView settingsView) {
        settingsViewRef = new WeakReference<>(settingsView);
    }

    /**
     * Looks up a preference by string resource id through the view; returns null once the view has
     * been collected.
     */
    protected Preference findPreference(@StringRes int key) {
        final SettingsView settingsView = settingsViewRef.get();
        if (settingsView != null) {
            return settingsView.findPreference(key);
        }
        return null;
    }
}
