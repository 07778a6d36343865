/*
 * Wires together the objects that ScreenshotTriggersService needs, using Dagger providers built
 * from thirteen modules. A Builder collects the module instances. It requires ApplicationModule
 * and ScreenshotTriggersModule and default-constructs the rest, then the private constructor runs
 * initialize once to build every provider in dependency order, many of them on top of the single
 * shared SharedPreferences provider. Providers wrapped in DoubleCheck hand out one cached instance
 * for the component's lifetime, while the others go back to their module factory on each request.
 * The only exposed operation, inject, hands the service to a members injector that supplies it
 * with values from ten of these providers.
 */
package com.tools.screenshot.screenshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdFactoryFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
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
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_SettingsApplierFactory;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_MediaProjectionScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_RootedDevicedScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_ScreenshoterFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_DelayInMillisFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_DisplayMessageFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_IntPreferenceThemeFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_NotificationPriorityFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OpenAfterCaptureFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PathPreferenceFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PlaySoundFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ShowHeadsUpNotificationFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_StopServiceOnScreenOffFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ToggleOverlayOptionFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_VibrateFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_ButtonsComboPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OnOverlayClickPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OnShakePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonOpacityPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonSizePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_ShakeForcePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_ShakePreferenceFactory;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Instances are made only through builder().build(), so a component always has its required
 * modules set and its optional ones defaulted before any provider exists.
 */
public final class DaggerScreenshotComponent implements ScreenshotComponent {
  /**
   * Each field is assigned once in initialize. A factory captures the current value of the fields
   * passed to it, so every field must be assigned before the first factory that takes it as an
   * argument.
   */
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<BoolPreference> rootStatusPreference;
  private Provider<Boolean> isRooted;
  private Provider<OnShakePreference> onShakePreference;
  private Provider<ShakeForcePreference> shakeForcePreference;
  private Provider<ShakePreference> shakePreference;
  private Provider<ShakeTrigger> shakeTrigger;
  private Provider<File> outputDir;
  private Provider<Context> context;
  private Provider<String> imageFormat;
  private Provider<ImageGenerator> imageGenerator;
  private Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoter;
  private Provider fileDao;
  private Provider dbDao;
  private Provider imagesMediaStoreDao;
  private Provider<ScreenshotManager> screenshotManager;
  private Provider<MediaScanner> mediaScanner;
  private Provider<Bitmap.CompressFormat> compressFormat;
  private Provider bitmapDao;
  private Provider imageDao;
  private Provider videoMediaStoreDao;
  private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapper;
  private Provider videoDao;
  private Provider<DomainModel> domainModel;
  private Provider<HideNotificationIconPreference> hideNotificationIconPreference;
  private Provider<NotificationPreference> notificationPreference;
  private Provider<IPendingIntentProvider> pendingIntentProvider;
  private Provider<BoolPreference> showHeadsUpNotification;
  private Provider<BoolPreference> toggleOverlayOption;
  private Provider<Integer> notificationPriority;
  private Provider<Boolean> canRecord;
  private Provider<ScreenshotNotificationManager> screenshotNotificationManager;
  private Provider<Analytics> analytics;
  private Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoter;
  private Provider<Screenshoter> screenshoter;
  private Provider<ButtonsComboPreference> buttonsComboPreference;
  private Provider<LatestScreenshotObserver> latestScreenshotObserver;
  private Provider<BoolPreference> vibrate;
  private Provider<BoolPreference> playSound;
  private Provider<BoolPreference> displayMessage;
  private Provider<StringPreference> pathPreference;
  private Provider<Integer> openAfterCapture;
  private Provider<SettingsApplier> settingsApplier;
  private Provider<Long> delayInMillis;
  private Provider<BoolPreference> stopServiceOnScreenOff;
  private Provider<ScreenStateReceiver> screenOnOffReceiver;
  private Provider<NotificationProvider> notificationProvider;
  private Provider<OverlayButtonPreference> overlayButtonPreference;
  private Provider<OverlayButtonSizePreference> overlayButtonSizePreference;
  private Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreference;
  private Provider<IntPreference> intPreferenceTheme;
  private Provider<OnOverlayClickPreference> onOverlayClickPreference;
  private Provider<BillingProcessor> billingProcessor;
  private Provider<Boolean> isPremiumUser;
  private Provider<AdFactory> adFactory;
  private Provider<TriggerOverlayManager> triggerOverlayManager;
  private Provider<ServiceForegroundNotifier> notificationHandler;
  /**
   * Assigned last in initialize because it takes ten providers that must all be assigned already;
   * inject delegates all its work to it.
   */
  private MembersInjector<ScreenshotTriggersService> membersInjector;

  /**
   * Private so that Builder.build is the only way in; the assert checks builder only when the JVM
   * runs with assertions enabled.
   */
  private DaggerScreenshotComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no modules set; at least applicationModule and screenshotModule
   * must be supplied before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: moving a line above the one that assigns its inputs
   * would hand null to a factory. For example, shakeTrigger needs isRooted, onShakePreference,
   * shakeForcePreference and shakePreference set first. Nothing is built here yet; instances are
   * created only when a provider's get() is called, starting from inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // SharedPreferences is cached via DoubleCheck, so every preference provider below is built on
    // the same instance.
    this.sharedPreferences = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    this.rootStatusPreference = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferences));
    // isRooted is not cached, so each request derives the value again from the cached
    // rootStatusPreference; canRecord, screenshotManager, screenshoter and triggerOverlayManager
    // all take it.
    this.isRooted = SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreference);
    this.onShakePreference = DoubleCheck.provider(TriggersModule_OnShakePreferenceFactory.create(builder.triggersModule, sharedPreferences));
    this.shakeForcePreference = DoubleCheck.provider(TriggersModule_ShakeForcePreferenceFactory.create(builder.triggersModule, sharedPreferences));
    this.shakePreference = DoubleCheck.provider(TriggersModule_ShakePreferenceFactory.create(builder.triggersModule, sharedPreferences));
    // shakeTrigger is not cached, so each request builds a new trigger from the three shake
    // preferences and the root flag.
    this.shakeTrigger = ScreenshotModule_ShakeTriggerFactory.create(builder.screenshotModule, isRooted, onShakePreference, shakeForcePreference, shakePreference);
    // outputDir, imageFormat, compressFormat, notificationPriority, openAfterCapture,
    // delayInMillis and intPreferenceTheme are not cached, so each request builds the value again
    // from preferences instead of reusing an earlier one.
    this.outputDir = ScreenshotSettingsModule_OutputDirFactory.create(builder.screenshotSettingsModule, sharedPreferences);
    // Context can come after outputDir because outputDir does not need it, but it must stay above
    // imageFormat on the next line, which takes it.
    this.context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    this.imageFormat = ScreenshotSettingsModule_ImageFormatFactory.create(builder.screenshotSettingsModule, context, sharedPreferences);
    // One cached ImageGenerator is shared by the rooted screenshoter, imageDao, the media
    // projection screenshoter and the settings applier.
    this.imageGenerator = DoubleCheck.provider(ScreenshotSettingsModule_ImageGeneratorFactory.create(builder.screenshotSettingsModule, outputDir, imageFormat));
    this.rootedDevicedScreenshoter = DoubleCheck.provider(ScreenshoterModule_RootedDevicedScreenshoterFactory.create(builder.screenshoterModule, imageGenerator));
    // The DAO providers from here to domainModel are cached, so imageDao and videoDao share the
    // same fileDao and mediaScanner instances.
    this.fileDao = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
    this.dbDao = DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, context));
    this.imagesMediaStoreDao = DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, context));
    // screenshotManager must be assigned before mediaScanner, which takes it as an input.
    this.screenshotManager = DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, context, sharedPreferences, isRooted));
    this.mediaScanner = DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(builder.domainModelModule, context, screenshotManager));
    this.compressFormat = ScreenshotSettingsModule_CompressFormatFactory.create(builder.screenshotSettingsModule, sharedPreferences);
    this.bitmapDao = DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, fileDao, compressFormat));
    // imageDao combines file, database, media store, scanner, bitmap and generator access.
    // domainModel on the lines below is the one cached entry point over imageDao and videoDao, and
    // the media projection screenshoter, the screenshot observer and the settings applier all use
    // it.
    this.imageDao = DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(builder.domainModelModule, fileDao, dbDao, imagesMediaStoreDao, mediaScanner, bitmapDao, imageGenerator));
    this.videoMediaStoreDao = DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, context));
    this.mediaMetadataRetrieverWrapper = DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(builder.domainModelModule));
    this.videoDao = DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(builder.domainModelModule, fileDao, videoMediaStoreDao, mediaScanner, mediaMetadataRetrieverWrapper));
    this.domainModel = DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDao, videoDao));
    this.hideNotificationIconPreference = DoubleCheck.provider(TriggersModule_HideNotificationIconPreferenceFactory.create(builder.triggersModule, sharedPreferences));
    this.notificationPreference = DoubleCheck.provider(TriggersModule_NotificationPreferenceFactory.create(builder.triggersModule, sharedPreferences));
    this.pendingIntentProvider = DoubleCheck.provider(NotificationModule_PendingIntentProviderFactory.create(builder.notificationModule, context));
    this.showHeadsUpNotification = DoubleCheck.provider(ScreenshotSettingsModule_ShowHeadsUpNotificationFactory.create(builder.screenshotSettingsModule, sharedPreferences));
    this.toggleOverlayOption = DoubleCheck.provider(ScreenshotSettingsModule_ToggleOverlayOptionFactory.create(builder.screenshotSettingsModule, sharedPreferences));
    this.notificationPriority = ScreenshotSettingsModule_NotificationPriorityFactory.create(builder.screenshotSettingsModule, sharedPreferences);
    this.canRecord = SetupModule_CanRecordFactory.create(builder.setupModule, isRooted);
    // The cached notification manager takes nine providers, including the uncached
    // notificationPriority, isRooted and canRecord. It is shared by the media projection
    // screenshoter, the settings applier and notificationHandler.
    this.screenshotNotificationManager = DoubleCheck.provider(NotificationModule_NotificationManagerFactory.create(builder.notificationModule, context, hideNotificationIconPreference, notificationPreference, pendingIntentProvider, showHeadsUpNotification, toggleOverlayOption, notificationPriority, isRooted, canRecord));
    this.analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    this.mediaProjectionScreenshoter = DoubleCheck.provider(ScreenshoterModule_MediaProjectionScreenshoterFactory.create(builder.screenshoterModule, context, domainModel, imageGenerator, screenshotNotificationManager, analytics));
    // screenshoter is not cached; it receives the root flag and both cached screenshoter
    // providers, and its module method runs again on each request.
    this.screenshoter = ScreenshoterModule_ScreenshoterFactory.create(builder.screenshoterModule, isRooted, rootedDevicedScreenshoter, mediaProjectionScreenshoter);
    this.buttonsComboPreference = DoubleCheck.provider(TriggersModule_ButtonsComboPreferenceFactory.create(builder.triggersModule, sharedPreferences));
    // Not cached, so each request yields an observer built from the buttons-combo preference and
    // the shared domain model.
    this.latestScreenshotObserver = ScreenshotModule_LatestScreenshotObserverFactory.create(builder.screenshotModule, buttonsComboPreference, domainModel);
    this.vibrate = DoubleCheck.provider(ScreenshotSettingsModule_VibrateFactory.create(builder.screenshotSettingsModule, sharedPreferences));
    this.playSound = DoubleCheck.provider(ScreenshotSettingsModule_PlaySoundFactory.create(builder.screenshotSettingsModule, sharedPreferences));
    this.displayMessage = DoubleCheck.provider(ScreenshotSettingsModule_DisplayMessageFactory.create(builder.screenshotSettingsModule, sharedPreferences));
    this.pathPreference = DoubleCheck.provider(ScreenshotSettingsModule_PathPreferenceFactory.create(builder.screenshotSettingsModule, sharedPreferences));
    this.openAfterCapture = ScreenshotSettingsModule_OpenAfterCaptureFactory.create(builder.screenshotSettingsModule, sharedPreferences);
    // settingsApplier is not cached and gathers the vibrate, sound and message preferences, the
    // path preference, the open-after-capture value, the domain model, the generator and the
    // notification manager.
    this.settingsApplier = HelperModule_SettingsApplierFactory.create(builder.helperModule, context, vibrate, playSound, displayMessage, domainModel, pathPreference, imageGenerator, openAfterCapture, screenshotNotificationManager);
    this.delayInMillis = ScreenshotSettingsModule_DelayInMillisFactory.create(builder.screenshotSettingsModule, sharedPreferences);
    this.stopServiceOnScreenOff = DoubleCheck.provider(ScreenshotSettingsModule_StopServiceOnScreenOffFactory.create(builder.screenshotSettingsModule, sharedPreferences));
    // The screen on/off receiver is not cached and takes only the cached stop-on-screen-off
    // preference.
    this.screenOnOffReceiver = ScreenshotModule_ScreenOnOffReceiverFactory.create(builder.screenshotModule, stopServiceOnScreenOff);
    this.notificationProvider = DoubleCheck.provider(NotificationModule_NotificationProviderFactory.create(builder.notificationModule, context, pendingIntentProvider));
    this.overlayButtonPreference = DoubleCheck.provider(TriggersModule_OverlayButtonPreferenceFactory.create(builder.triggersModule, sharedPreferences));
    this.overlayButtonSizePreference = DoubleCheck.provider(TriggersModule_OverlayButtonSizePreferenceFactory.create(builder.triggersModule, sharedPreferences));
    this.overlayButtonOpacityPreference = DoubleCheck.provider(TriggersModule_OverlayButtonOpacityPreferenceFactory.create(builder.triggersModule, sharedPreferences));
    this.intPreferenceTheme = ScreenshotSettingsModule_IntPreferenceThemeFactory.create(builder.screenshotSettingsModule, sharedPreferences);
    this.onOverlayClickPreference = DoubleCheck.provider(TriggersModule_OnOverlayClickPreferenceFactory.create(builder.triggersModule, sharedPreferences));
    // billingProcessor is not cached, so each isPremiumUser request asks the module for a
    // BillingProcessor again; the cached adFactory is the only consumer of isPremiumUser here.
    this.billingProcessor = BillingModule_BillingProcessorFactory.create(builder.billingModule, context);
    this.isPremiumUser = BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessor);
    this.adFactory = DoubleCheck.provider(AdsModule_AdFactoryFactory.create(builder.adsModule, context, isPremiumUser));
    // triggerOverlayManager is not cached and takes ten providers, among them the raw
    // sharedPreferences alongside the overlay button, theme and click preferences, the ad factory
    // and the two root-related flags.
    this.triggerOverlayManager = ScreenshotModule_TriggerOverlayManagerFactory.create(builder.screenshotModule, notificationProvider, isRooted, overlayButtonPreference, overlayButtonSizePreference, overlayButtonOpacityPreference, intPreferenceTheme, sharedPreferences, onOverlayClickPreference, adFactory, canRecord);
    this.notificationHandler = ScreenshotModule_NotificationHandlerFactory.create(builder.screenshotModule, screenshotNotificationManager);
    // Stays last because every one of its ten providers must already be assigned.
    this.membersInjector = ScreenshotTriggersService_MembersInjector.create(shakeTrigger, screenshoter, latestScreenshotObserver, settingsApplier, delayInMillis, screenshotManager, analytics, screenOnOffReceiver, triggerOverlayManager, notificationHandler);
  }

  @Override
  public void inject(ScreenshotTriggersService screenshotTriggersService) {
    // Each call resolves values through the providers. Cached ones are shared by every service
    // injected by this component; the others are requested from their factory again.
    membersInjector.injectMembers(screenshotTriggersService);
  }

  /**
   * Holds one instance per module. Supplying a module is needed only to replace its default, or
   * for the two modules that have none.
   */
  public static final class Builder {
    private NotificationModule notificationModule;
    private ScreenshotTriggersModule screenshotModule;
    private ApplicationModule applicationModule;
    private SetupModule setupModule;
    private TriggersModule triggersModule;
    private ScreenshotSettingsModule screenshotSettingsModule;
    private ScreenshoterModule screenshoterModule;
    private DomainModelModule domainModelModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private AnalyticsModule analyticsModule;
    private HelperModule helperModule;
    private BillingModule billingModule;
    private AdsModule adsModule;

    private Builder() {
    }

    /**
     * The applicationModule check runs first, so with both required modules missing the message
     * names ApplicationModule. Example: builder().applicationModule(a).build() throws
     * IllegalStateException naming ScreenshotTriggersModule, because screenshotModule has no
     * default.
     */
    public ScreenshotComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored in the builder itself, so a second build on the same builder reuses
      // these module instances.
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (triggersModule == null) {
        this.triggersModule = new TriggersModule();
      }
      if (screenshotModule == null) {
        throw new IllegalStateException(ScreenshotTriggersModule.class.getCanonicalName() + " must be set");
      }
      if (screenshotSettingsModule == null) {
        this.screenshotSettingsModule = new ScreenshotSettingsModule();
      }
      if (screenshoterModule == null) {
        this.screenshoterModule = new ScreenshoterModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      // Each build creates a separate component with its own cached providers, so cached objects
      // are shared only within one component.
      return new DaggerScreenshotComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException from Preconditions.checkNotNull and
     * returns the builder for chaining; setting a module twice keeps the last value.
     */
    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * Takes a ScreenshotTriggersModule, and this instance is what every ScreenshotModule_ factory
     * in initialize receives.
     */
    public Builder screenshotModule(ScreenshotTriggersModule screenshotModule) {
      this.screenshotModule = Preconditions.checkNotNull(screenshotModule);
      return this;
    }

    /**
     * Required: build throws IllegalStateException if this setter was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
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

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    /**
     * Optional like the other defaulted modules: if left unset, build uses new AdsModule().
     */
    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }
  }
}
