/*
 * Declares the singleton-scoped Dagger graph, built from thirteen modules. One of them is
 * ScreenshotTriggersModule, whose provider methods the factory classes in this package call. Its
 * single entry point fills the injectable members of a ScreenshotTriggersService.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        DomainModelModule.class,
        ScreenshotManagerModule.class,
        ScreenshoterModule.class,
        TriggersModule.class,
        SetupModule.class,
        ScreenshotSettingsModule.class,
        NotificationModule.class,
        HelperModule.class,
        AnalyticsModule.class,
        AdsModule.class,
        BillingModule.class,
        ScreenshotTriggersModule.class,
})
public interface ScreenshotComponent {
    // Assigns the service's @Inject fields and calls its @Inject methods from this graph, so call
    // it before the service touches any of them.
    void inject(ScreenshotTriggersService screenshotTriggersService);
}
