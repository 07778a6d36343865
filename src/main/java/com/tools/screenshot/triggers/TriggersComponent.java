/*
 * Dagger graph for the triggers screen, joining TriggersModule with six shared modules. Because it
 * is @Singleton, each of the three exposed preferences is built once per component, so views
 * initialised from the same component share one preference object.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragmentPresenter;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Graph of the triggers screen: its presenter, and the preferences its radio groups and spinner
 * bind.
 */
@Singleton
@Component(
    modules = {
      ApplicationModule.class,
      TriggersModule.class,
      SetupModule.class,
      ScreenshotManagerModule.class,
      AnalyticsModule.class,
      AdsModule.class,
      BillingModule.class,
    }
)
public interface TriggersComponent {
  // Fills the @Inject fields of a presenter the caller has already constructed.
  void inject(TriggersFragmentPresenter presenter);

  // Read by the radio groups' and spinner's init methods to bind their stored values.
  OnOverlayClickPreference onOverlayClickPreference();

  OnShakePreference onShakePreference();

  ShakeForcePreference shakeForcePreference();
}
