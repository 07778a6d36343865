/*
 * Dagger graph for the image and video viewer screens, built from fifteen modules. Its inject
 * methods fill the @Inject fields of objects created elsewhere; ImageSliderActivity, for one,
 * constructs its presenter and then injects it. Scoped objects are shared only within one built
 * component, and the slider builds a new one in each onCreate.
 */
package com.tools.screenshot.viewer;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.viewer.activities.ImageSliderActivityPresenter;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        DomainModelModule.class,
        ApplicationModule.class,
        SetupModule.class,
        ScreenshotManagerModule.class,
        ScreenshotSettingsModule.class,
        BillingModule.class,
        HelperModule.class,
        AnalyticsModule.class,
        TriggersModule.class,
        NotificationModule.class,
        AdsModule.class,
        NavigationModule.class,
        ClipboardModule.class,
        VideoSettingsModule.class,
        EditingModule.class
})
public interface ViewerComponent {
    // Assigns all ten of the slider presenter's injected fields.
    void inject(ImageSliderActivityPresenter presenter);

    void inject(ImagesFragment fragment);

    void inject(ImagesFragmentPresenter presenter);

    void inject(VideosFragmentPresenter presenter);
}
