/*
 * Declares what the widget object graph exposes: two lookups that return the analytics and
 * screenshot manager objects, and two methods that fill the fields of a presenter or a widget
 * provider. The Singleton scope makes each scoped binding one object per built component, not one
 * per process, so separately built components hold separate managers.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivityPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
      ApplicationModule.class,
      ScreenshotManagerModule.class,
      SetupModule.class,
      TriggersModule.class,
      BillingModule.class,
      AnalyticsModule.class,
      AdsModule.class,
    }
)
public interface WidgetComponent {
  ScreenshotManager screenshotManager();

  void inject(ToggleScreenshotServiceActivityPresenter presenter);

  void inject(ScreenshotCaptureAppWidgetProvider widgetProvider);

  Analytics analytics();
}
