/*
 * Builds the object graph for the setup screen and injects it into SetupActivityPresenter. Builder
 * collects the modules, requiring ApplicationModule and creating the rest with no-arg
 * constructors. The constructor then wires one Provider per dependency in initialize, each taking
 * earlier providers as inputs. Providers wrapped in DoubleCheck hand out one shared instance per
 * component, while the bare ones call their factory on every request. inject passes the providers
 * a presenter needs to its members injector.
 */
package com.tools.screenshot.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.domainmodel.DomainModelModule_BitmapDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DbDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DomainModelFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_FileDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImageDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImagesMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaMetadataRetrieverWrapperFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaScannerFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_MediaProjectionScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_RootedDevicedScreenshoterFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatsFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_NotificationPriorityFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ShowHeadsUpNotificationFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ToggleOverlayOptionFactory;
import com.tools.screenshot.setup.ui.activities.LastCheckedPreference;
import com.tools.screenshot.setup.ui.activities.SetupActivityPresenter;
import com.tools.screenshot.setup.ui.activities.SetupActivityPresenter_MembersInjector;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Implements SetupComponent; all state is the provider fields, set once in initialize and never
 * reassigned.
 */
public final class DaggerSetupComponent implements SetupComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<BoolPreference> rootStatusPreferenceProvider;
  private Provider<LastCheckedPreference> lastCheckedPreferenceProvider;
  private Provider<Context> contextProvider;
  /**
   * Raw Provider types are used for the data access objects, so their element types are not
   * checked at compile time here.
   */
  private Provider fileDaoProvider;
  private Provider dbDaoProvider;
  private Provider imagesMediaStoreDaoProvider;
  private Provider<Boolean> isRootedProvider;
  private Provider<ScreenshotManager> screenshotManagerProvider;
  private Provider<MediaScanner> mediaScannerProvider;
  private Provider<Bitmap.CompressFormat> compressFormatProvider;
  private Provider bitmapDaoProvider;
  private Provider<File> outputDirProvider;
  private Provider<String> imageFormatProvider;
  private Provider<ImageGenerator> imageGeneratorProvider;
  private Provider imageDaoProvider;
  private Provider videoMediaStoreDaoProvider;
  private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapperProvider;
  private Provider videoDaoProvider;
  private Provider<DomainModel> domainModelProvider;
  private Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;
  private Provider<NotificationPreference> notificationPreferenceProvider;
  private Provider<IPendingIntentProvider> pendingIntentProviderProvider;
  private Provider<BoolPreference> showHeadsUpNotificationProvider;
  private Provider<BoolPreference> toggleOverlayOptionProvider;
  private Provider<Integer> notificationPriorityProvider;
  private Provider<Boolean> canRecordProvider;
  private Provider<ScreenshotNotificationManager> notificationManagerProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;
  private Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;
  private Provider<String[]> imageFormatsProvider;
  private MembersInjector<SetupActivityPresenter> setupActivityPresenterMembersInjector;

  private DaggerSetupComponent(Builder builder) {  
    // The assert only runs when assertions are enabled; Builder's constructor is private, so
    // instances come only from build.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: create a Builder, set at least applicationModule, then call build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from providers assigned on earlier lines, so moving a
   * line above one it depends on would pass null into that factory.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider memoizes: the first get calls the factory and later gets return that
    // same object, making SharedPreferences a single instance for this component.
    this.sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    // Both setup preferences read the shared SharedPreferences instance and are cached, so the
    // presenter and isRootedProvider see the same root status preference object.
    this.rootStatusPreferenceProvider = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferencesProvider));
    this.lastCheckedPreferenceProvider = DoubleCheck.provider(SetupModule_LastCheckedPreferenceFactory.create(builder.setupModule, sharedPreferencesProvider));
    // The shared Context is the input to most of the DAO, notification and screenshoter factories
    // below.
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    this.fileDaoProvider =
        DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
    // The database DAO and the images MediaStore DAO each get the shared Context provider.
    this.dbDaoProvider =
        DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
    this.imagesMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));
    // Not wrapped in DoubleCheck, so each get asks the factory again from the cached root status
    // preference rather than reusing an earlier answer.
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
    // The screenshot manager depends on the root check, so it is created after isRootedProvider.
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));
    // The media scanner takes the screenshot manager provider, which makes it depend on the root
    // check as well.
    this.mediaScannerProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));
    // Unscoped, like the output directory, image format and notification priority providers: each
    // request runs the factory again with the shared preferences.
    this.compressFormatProvider =
        ScreenshotSettingsModule_CompressFormatFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    // The bitmap DAO is cached, but it receives the compress format provider rather than a single
    // value, so it can ask for the format again later.
    this.bitmapDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_BitmapDaoFactory.create(
                builder.domainModelModule, fileDaoProvider, compressFormatProvider));
    this.outputDirProvider =
        ScreenshotSettingsModule_OutputDirFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    this.imageFormatProvider =
        ScreenshotSettingsModule_ImageFormatFactory.create(
            builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);
    // The image generator is shared by the image DAO, both screenshoters and the presenter, so all
    // of them use one instance.
    this.imageGeneratorProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ImageGeneratorFactory.create(
                builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider));
    // Combines six providers built above; the image DAO is the image half of the domain model
    // assembled further down.
    this.imageDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImageDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                dbDaoProvider,
                imagesMediaStoreDaoProvider,
                mediaScannerProvider,
                bitmapDaoProvider,
                imageGeneratorProvider));
    // The video MediaStore DAO and the metadata retriever wrapper are cached single instances,
    // like the other DAOs.
    this.videoMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));
    this.mediaMetadataRetrieverWrapperProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(
                builder.domainModelModule));
    // The video DAO reuses the same file DAO and media scanner instances as the image DAO.
    this.videoDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                videoMediaStoreDaoProvider,
                mediaScannerProvider,
                mediaMetadataRetrieverWrapperProvider));
    // DomainModel joins the image and video DAOs and here is consumed only by the media projection
    // screenshoter.
    this.domainModelProvider =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));
    // These two trigger preferences, the pending intent provider and the heads-up and overlay
    // settings all feed the notification manager.
    this.hideNotificationIconPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_HideNotificationIconPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.notificationPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_NotificationPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.pendingIntentProviderProvider =
        DoubleCheck.provider(
            NotificationModule_PendingIntentProviderFactory.create(
                builder.notificationModule, contextProvider));
    this.showHeadsUpNotificationProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ShowHeadsUpNotificationFactory.create(
                builder.screenshotSettingsModule, sharedPreferencesProvider));
    this.toggleOverlayOptionProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ToggleOverlayOptionFactory.create(
                builder.screenshotSettingsModule, sharedPreferencesProvider));
    this.notificationPriorityProvider =
        ScreenshotSettingsModule_NotificationPriorityFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    // canRecord is derived from the root check and, like it, is not cached.
    this.canRecordProvider =
        SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);
    // Receives nine providers; the unscoped ones among them (priority, root, canRecord) are passed
    // as providers, not values, so each get on them runs their factory again.
    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationModule_NotificationManagerFactory.create(
                builder.notificationModule,
                contextProvider,
                hideNotificationIconPreferenceProvider,
                notificationPreferenceProvider,
                pendingIntentProviderProvider,
                showHeadsUpNotificationProvider,
                toggleOverlayOptionProvider,
                notificationPriorityProvider,
                isRootedProvider,
                canRecordProvider));
    // Analytics takes no other providers and is shared between the media projection screenshoter
    // and the presenter.
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    // Depends on the domain model, image generator, notification manager and analytics, so it is
    // one of the last providers built.
    this.mediaProjectionScreenshoterProvider =
        DoubleCheck.provider(
            ScreenshoterModule_MediaProjectionScreenshoterFactory.create(
                builder.screenshoterModule,
                contextProvider,
                domainModelProvider,
                imageGeneratorProvider,
                notificationManagerProvider,
                analyticsProvider));
    // The rooted-device screenshoter needs only the image generator.
    this.rootedDevicedScreenshoterProvider =
        DoubleCheck.provider(
            ScreenshoterModule_RootedDevicedScreenshoterFactory.create(
                builder.screenshoterModule, imageGeneratorProvider));
    // The list of image formats is cached, so it is computed from the Context once per component.
    this.imageFormatsProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ImageFormatsFactory.create(
                builder.screenshotSettingsModule, contextProvider));
    // Only these seven providers reach the presenter; the rest of the graph exists to build them.
    this.setupActivityPresenterMembersInjector =
        SetupActivityPresenter_MembersInjector.create(
            rootStatusPreferenceProvider,
            lastCheckedPreferenceProvider,
            mediaProjectionScreenshoterProvider,
            rootedDevicedScreenshoterProvider,
            imageFormatsProvider,
            analyticsProvider,
            imageGeneratorProvider);
  }

  /**
   * The only method SetupComponent declares.
   */
  @Override
  public void inject(SetupActivityPresenter setupActivityPresenter) {
    // Sets the presenter's injected members from the providers; the presenter must already exist,
    // since this does not construct it.
    setupActivityPresenterMembersInjector.injectMembers(setupActivityPresenter);
  }

  /**
   * Modules may be set in any order, and a later call replaces an earlier one; build fills every
   * unset module except ApplicationModule.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private SetupModule setupModule;
    private DomainModelModule domainModelModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private ScreenshotSettingsModule screenshotSettingsModule;
    private TriggersModule triggersModule;
    private NotificationModule notificationModule;
    private AnalyticsModule analyticsModule;
    private ScreenshoterModule screenshoterModule;
    
    private Builder() {  
    }
    
    public SetupComponent build() {  
      // ApplicationModule has no default here, so building without it throws an
      // IllegalStateException naming that class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Default modules are created with no-arg constructors at build time, so an unset module
      // gets a fresh instance for each component built.
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (screenshotSettingsModule == null) {
        this.screenshotSettingsModule = new ScreenshotSettingsModule();
      }
      if (triggersModule == null) {
        this.triggersModule = new TriggersModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (screenshoterModule == null) {
        this.screenshoterModule = new ScreenshoterModule();
      }
      return new DaggerSetupComponent(this);
    }
    
    /**
     * Preconditions.checkNotNull rejects null with a NullPointerException, so a module cannot be
     * unset by passing null.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
    
    /**
     * Same null check as every setter; returns this for chaining.
     */
    public Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }
    
    public Builder screenshoterModule(ScreenshoterModule screenshoterModule) {
      this.screenshoterModule = Preconditions.checkNotNull(screenshoterModule);
      return this;
    }
    
    public Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }
    
    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }
    
    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }
    
    public Builder triggersModule(TriggersModule triggersModule) {
      this.triggersModule = Preconditions.checkNotNull(triggersModule);
      return this;
    }
    
    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }
    
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }
}
