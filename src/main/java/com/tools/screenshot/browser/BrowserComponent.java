/*
 * Declares the singleton Dagger graph for the browser screen. It combines the application,
 * browser, helper, domain model, screenshot settings, screenshot manager, setup, analytics,
 * billing and ads modules, and offers only field injection into a BrowserPresenter.
 */
package com.tools.screenshot.browser;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, BrowserModule.class, HelperModule.class, DomainModelModule.class,
        ScreenshotSettingsModule.class, ScreenshotManagerModule.class, SetupModule.class, AnalyticsModule.class, BillingModule.class, AdsModule.class})
interface BrowserComponent {
    // Fills the presenter's @Inject fields; it must run before captureScreenshot or loadPage,
    // which read those fields.
    void inject(BrowserPresenter presenter);
}
