/*
 * Dagger component that wires the settings screens: initialize builds a graph of providers from
 * the modules held by the Builder, and each inject method fills the fields of an already created
 * presenter through its members injector. Providers wrapped in DoubleCheck create their value
 * once, on first use, and share it for the life of the component, while unwrapped ones call their
 * module method again on every request. Builder is the only way to make an instance; it requires
 * an ApplicationModule and creates a default for every other module left unset.
 */
package com.tools.screenshot.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerSettingsFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdSettingsFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.camera.CameraModule_CameraViewWrapperFactory;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.SettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_CameraInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_OverlayImageInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_OverlayTextInfoFactory;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter_MembersInjector;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  private Provider<Boolean>  isRootedProvider;

  private Provider<Context> contextProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  /**
   * Members injectors hold provider references, not values, so dependencies are fetched each time
   * inject runs.
   */
  private MembersInjector<ScreenshotSettingsPresenter>  screenshotSettingsPresenterInjector;

  private Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider;

  private MembersInjector<ImageOverlaySettingsFragmentPresenter>  imageOverlaySettingsPresenterInjector;

  private Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider;

  private Provider<IPendingIntentProvider> pendingIntentProvider;

  private Provider<NotificationProvider> notificationProvider;

  private Provider<CameraViewWrapper> cameraViewWrapperProvider;

  private MembersInjector<CameraSettingsActivityPresenter>  cameraSettingsActivityPresenterInjector;

  private MembersInjector<VideoOptionsSettingsPresenter>  videoOptionsSettingsPresenterInjector;

  private MembersInjector<CameraSettingsFragmentPresenter>  cameraSettingsFragmentPresenterInjector;

  private MembersInjector<VideoSettingsPresenter>  videoSettingsPresenterInjector;

  private Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider;

  private MembersInjector<TextOverlaySettingsPresenter>  textOverlaySettingsPresenterInjector;

  private MembersInjector<StopSettingsPresenter>  stopSettingsPresenterInjector;

  private Provider<Boolean>  canRecordProvider;

  private MembersInjector<TabsPresenter>  tabsPresenterInjector;

  private MembersInjector<AppSettingsFragmentPresenter>  appSettingsFragmentPresenterInjector;

  private Provider<BillingProcessor> billingProcessorProvider;

  private Provider<Boolean>  isPremiumUserProvider;

  private Provider<NativeAd> nativeAdProvider;

  private Provider<AdsManager> adsManagerProvider;

  private MembersInjector<SettingsPresenter> settingsPresenterInjector;

  /**
   * Package-private; callers go through builder(), whose build supplies default modules before
   * this runs.
   */
  DaggerSettingsComponent(Builder builder) {
      super();
      // The assert only runs when assertions are enabled; without it a null builder fails inside
      // initialize.
      assert builder != null;
      initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields it is given, so every field must be
   * assigned before the line that passes it on; moving a dependent line above its dependency would
   * hand the factory a null provider.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes the provider lazy and single-instance: the module method runs on the first
    // get and later gets return that same object, with locking so concurrent first calls still
    // create one.
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
  
    // Scoped, and every other settings provider that needs preferences reads this one instance.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
  
    // The preference object is scoped while isRootedProvider below is not, so one preference
    // instance is consulted by every root check.
    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));
  
    // Left unscoped, so each request asks the setup module again with the shared root status
    // preference.
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
  
    // The context comes from the required ApplicationModule, and the screenshot manager, video
    // info, notification and billing providers all start from it.
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
  
    // Scoped, so the screenshot settings presenter and any later injection share one manager built
    // on first use.
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));
  
    // Built from scoped providers for analytics, manager and preferences, so repeated injections
    // receive the same objects, while the rooted flag is fetched afresh.
    this.screenshotSettingsPresenterInjector =
        ScreenshotSettingsPresenter_MembersInjector.create(
            analyticsProvider,
            isRootedProvider,
            screenshotManagerProvider,
            sharedPreferencesProvider);
  
    // Unscoped like the other two video info providers, so the module method runs anew for each
    // injection.
    this.overlayImageInfoProvider =
        VideoSettingsModule_OverlayImageInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);
  
    this.imageOverlaySettingsPresenterInjector =
        ImageOverlaySettingsFragmentPresenter_MembersInjector.create(
            overlayImageInfoProvider, analyticsProvider);
  
    this.cameraInfoProvider =
        VideoSettingsModule_CameraInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);
  
    // Chain: the camera view wrapper needs the notification provider, which needs the pending
    // intent provider; all three are scoped, so one of each exists per component.
    this.pendingIntentProvider =
        DoubleCheck.provider(
            NotificationModule_PendingIntentProviderFactory.create(
                builder.notificationModule, contextProvider));
  
    this.notificationProvider =
        DoubleCheck.provider(
            NotificationModule_NotificationProviderFactory.create(
                builder.notificationModule, contextProvider, pendingIntentProvider));
  
    this.cameraViewWrapperProvider =
        DoubleCheck.provider(
            CameraModule_CameraViewWrapperFactory.create(
                builder.cameraModule, notificationProvider));
  
    // Mixes scopes: the camera view wrapper and analytics are shared, while the camera info is
    // requested afresh for each injection.
    this.cameraSettingsActivityPresenterInjector =
        CameraSettingsActivityPresenter_MembersInjector.create(
            cameraInfoProvider, cameraViewWrapperProvider, analyticsProvider);
  
    this.videoOptionsSettingsPresenterInjector =
        VideoOptionsSettingsPresenter_MembersInjector.create(
            analyticsProvider, sharedPreferencesProvider);
  
    // Presenters needing only analytics get an injector over the single scoped analytics provider.
    this.cameraSettingsFragmentPresenterInjector =
        CameraSettingsFragmentPresenter_MembersInjector.create(analyticsProvider);
  
    this.videoSettingsPresenterInjector =
        VideoSettingsPresenter_MembersInjector.create(
            sharedPreferencesProvider, analyticsProvider);
  
    this.overlayTextInfoProvider =
        VideoSettingsModule_OverlayTextInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);
  
    // Text overlay presenters get unscoped text info plus the scoped preferences and analytics.
    this.textOverlaySettingsPresenterInjector =
        TextOverlaySettingsPresenter_MembersInjector.create(
            overlayTextInfoProvider, sharedPreferencesProvider, analyticsProvider);
  
    this.stopSettingsPresenterInjector =
        StopSettingsPresenter_MembersInjector.create(analyticsProvider);
  
    // Takes the unscoped rooted provider, so its value follows the current root check each time it
    // is requested.
    this.canRecordProvider =
        SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);
  
    this.tabsPresenterInjector =
        TabsPresenter_MembersInjector.create(analyticsProvider, canRecordProvider);
  
    // Receives the unscoped rooted flag, so each injection fetches it again.
    this.appSettingsFragmentPresenterInjector =
        AppSettingsFragmentPresenter_MembersInjector.create(analyticsProvider, isRootedProvider);
  
    // Billing and ads providers are unscoped: each settings presenter injection goes through the
    // module methods again, from billing processor to premium check to native ad to ads manager.
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
  
    // Each premium check gets a billing processor from the unscoped provider, so the billing
    // module is asked for one per request.
    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(
            builder.billingModule, billingProcessorProvider);
  
    // Native ad setup depends on the premium check, which is evaluated again for every ad request.
    this.nativeAdProvider =
        AdsModule_NativeAdSettingsFactory.create(builder.adsModule, isPremiumUserProvider);
  
    this.adsManagerProvider =
        AdsModule_AdsManagerSettingsFactory.create(
            builder.adsModule, analyticsProvider, nativeAdProvider);
  
    // Last because it needs adsManagerProvider, the end of the billing and ads chain.
    this.settingsPresenterInjector = SettingsPresenter_MembersInjector.create(adsManagerProvider);
  }

  /**
   * Each inject method delegates to one members injector, which sets the presenter's injected
   * fields from the providers; the presenter must be constructed by its caller.
   */
  @Override
  public void inject(ScreenshotSettingsPresenter presenter) {
    screenshotSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ImageOverlaySettingsFragmentPresenter presenter) {
    imageOverlaySettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CameraSettingsActivityPresenter presenter) {
    cameraSettingsActivityPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(VideoOptionsSettingsPresenter presenter) {
    videoOptionsSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CameraSettingsFragmentPresenter presenter) {
    cameraSettingsFragmentPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(VideoSettingsPresenter presenter) {
    videoSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TextOverlaySettingsPresenter presenter) {
    textOverlaySettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(StopSettingsPresenter presenter) {
    stopSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TabsPresenter presenter) {
    // Fetches canRecord at injection time, which in turn fetches the rooted flag.
    tabsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AppSettingsFragmentPresenter presenter) {
    appSettingsFragmentPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SettingsPresenter presenter) {
    // Runs the unscoped ads chain, so each call makes the ads module provide an ads manager again.
    settingsPresenterInjector.injectMembers(presenter);
  }

  /**
   * Collects module instances; every setter rejects null, and build fills any left unset with a
   * default instance.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;
    private ApplicationModule applicationModule;
    private SetupModule setupModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private VideoSettingsModule videoSettingsModule;
    private CameraModule cameraModule;
    private NotificationModule notificationModule;
    private BillingModule billingModule;
    private AdsModule adsModule;
  
    private Builder() {}
  
    /**
     * Only ApplicationModule has no default, so building without it throws IllegalStateException
     * naming that class; each other unset module is created with its no-argument constructor. A
     * second call on the same builder reuses its modules but yields a new component with its own
     * scoped instances.
     */
    public SettingsComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Checked after the analytics default but before the others, so a missing application module
      // stops build before the remaining defaults are created.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (videoSettingsModule == null) {
        this.videoSettingsModule = new VideoSettingsModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      // Passes the builder itself; initialize reads its module fields directly.
      return new DaggerSettingsComponent(this);
    }
  
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = checkNotNull(analyticsModule);
      return this;
    }
  
    /**
     * The one module the caller must supply; checkNotNull throws NullPointerException on null
     * rather than deferring the failure to build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = checkNotNull(applicationModule);
      return this;
    }
  
    public Builder setupModule(SetupModule setupModule) {
      // Replacing the setup module changes how root status, the rooted flag and canRecord are
      // provided.
      this.setupModule = checkNotNull(setupModule);
      return this;
    }
  
    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = checkNotNull(screenshotManagerModule);
      return this;
    }
  
    public Builder videoSettingsModule(VideoSettingsModule videoSettingsModule) {
      this.videoSettingsModule = checkNotNull(videoSettingsModule);
      return this;
    }
  
    public Builder cameraModule(CameraModule cameraModule) {
      this.cameraModule = checkNotNull(cameraModule);
      return this;
    }
  
    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = checkNotNull(notificationModule);
      return this;
    }
  
    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = checkNotNull(billingModule);
      return this;
    }
  
    /**
     * Like the other setters, returns this for chaining and replaces any module set before.
     */
    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = checkNotNull(adsModule);
      return this;
    }
  }
}
