/*
 * Declares the singleton-scoped Dagger component that fills the injected fields of the settings
 * presenters from the listed modules. Each inject overload takes one presenter type and sets its
 * @Inject members when called. Dagger matches on the declared parameter type, so each new
 * presenter class needs its own overload here. Bindings marked @Singleton in these modules are
 * shared by every presenter injected through one component instance. Unscoped bindings are
 * produced again for each injection.
 */
package com.tools.screenshot.settings;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, AdsModule.class, BillingModule.class, AnalyticsModule.class, SetupModule.class, ScreenshotManagerModule.class, VideoSettingsModule.class, CameraModule.class, NotificationModule.class})
public interface SettingsComponent {

    // Dagger injects members of the declared type and its supertypes only. Passing a subclass
    // instance therefore leaves fields declared in the subclass unset.
    void inject(ScreenshotSettingsPresenter presenter);

    void inject(AppSettingsFragmentPresenter presenter);

    void inject(SettingsPresenter presenter);

    void inject(TabsPresenter presenter);

    void inject(VideoSettingsPresenter presenter);

    void inject(CameraSettingsActivityPresenter cameraSettingsActivityPresenter);

    void inject(CameraSettingsFragmentPresenter cameraSettingsFragmentPresenter);

    void inject(ImageOverlaySettingsFragmentPresenter presenter);

    void inject(TextOverlaySettingsPresenter presenter);

    void inject(StopSettingsPresenter presenter);

    void inject(VideoOptionsSettingsPresenter presenter);
}
