/*
 * Declares the setup component: a singleton-scoped graph built from the nine listed modules, whose
 * one method fills a SetupActivityPresenter's injected members.
 */
package com.tools.screenshot.setup;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.setup.ui.activities.SetupActivityPresenter;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The module list decides which factories the implementation wires; DaggerSetupComponent builds it
 * and throws if ApplicationModule is missing.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        ScreenshotSettingsModule.class,
        ScreenshoterModule.class,
        DomainModelModule.class,
        ScreenshotManagerModule.class,
        SetupModule.class,
        TriggersModule.class,
        NotificationModule.class,
        AnalyticsModule.class})
public interface SetupComponent {
    // Fills the given presenter's injected fields from the component's providers.
    void inject(SetupActivityPresenter setupActivityPresenter);
}
