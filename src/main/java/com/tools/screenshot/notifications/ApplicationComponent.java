/*
 * Declares the Dagger component that builds one singleton-scoped object graph from twelve modules,
 * including NotificationModule from this package. Its five provision methods hand out the premium
 * flag, the screenshot manager, the image and video action handlers and analytics. Because the
 * component is @Singleton, singleton-scoped bindings are created once per component instance and
 * shared by every caller.
 */
package com.tools.screenshot.notifications;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(
        modules = {
                ApplicationModule.class,
                BillingModule.class,
                ScreenshotSettingsModule.class,
                NotificationModule.class,
                SetupModule.class,
                TriggersModule.class,
                ScreenshotManagerModule.class,
                HelperModule.class,
                AnalyticsModule.class,
                DomainModelModule.class,
                EditingModule.class,
                VideoSettingsModule.class
        }
)
@Singleton
interface ApplicationComponent {

    // The qualifier selects the boolean bound under @IsPremiumUser in the listed modules; a plain
    // boolean return would not match that binding.
    @IsPremiumUser
    boolean isPremiumUser();

    ScreenshotManager screenshotManager();

    ImageActionHandler imageActionHandler();

    VideoActionHandler videoActionHandler();

    Analytics analytics();
}
