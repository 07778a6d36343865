/*
 * Keeps four providers and copies their values into a presenter. It does this either all at once
 * through injectMembers, which rejects a null presenter, or one field at a time through the four
 * static injectors. The static injectors do not check the presenter and ask their provider on each
 * call.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.content.SharedPreferences;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts analytics, isRooted, screenshotManager and sharedPreferences into the package-visible fields of the presenter.
 */
public final class ScreenshotSettingsPresenter_MembersInjector implements MembersInjector<ScreenshotSettingsPresenter> {
    private final Provider<Analytics> analyticsProvider;
    /**
     * The boxed Boolean is stored in the presenter's primitive isRooted field.
     */
    private final Provider<Boolean> isRootedProvider;
    private final Provider<ScreenshotManager> screenshotManagerProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Each provider has a different type, so passing them in the wrong order does not compile.
     */
    public ScreenshotSettingsPresenter_MembersInjector(Provider<Analytics> analyticsProvider, Provider<Boolean> isRootedProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at its first get().
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

    public static MembersInjector<ScreenshotSettingsPresenter> create(Provider<Analytics> analyticsProvider, Provider<Boolean> isRootedProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new ScreenshotSettingsPresenter_MembersInjector(analyticsProvider, isRootedProvider, screenshotManagerProvider, sharedPreferencesProvider);
  }

    @Override
  public final void injectMembers(ScreenshotSettingsPresenter instance) {  
    // A null presenter is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    // Unboxes the provided Boolean, so a null value throws a NullPointerException after analytics
    // has already been set.
    instance.isRooted = isRootedProvider.get();
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

    /**
     * Sets only analytics. With no null check, a null presenter throws a NullPointerException at
     * the assignment.
     */
    public static void injectAnalytics(ScreenshotSettingsPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }

    /**
     * Unboxes the provided Boolean, so a null value throws before isRooted changes.
     */
    public static void injectIsRooted(ScreenshotSettingsPresenter instance, Provider<Boolean> isRootedProvider) {  
    instance.isRooted = isRootedProvider.get();
  }

    public static void injectScreenshotManager(ScreenshotSettingsPresenter instance, Provider<ScreenshotManager> screenshotManagerProvider) {  
    instance.screenshotManager = screenshotManagerProvider.get();
  }

    /**
     * Sets only sharedPreferences and leaves the other three fields as they were.
     */
    public static void injectSharedPreferences(ScreenshotSettingsPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {  
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
