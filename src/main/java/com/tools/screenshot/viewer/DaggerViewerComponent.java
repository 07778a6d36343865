/*
 * Builds the object graph behind the viewer screens. It turns a set of modules into providers,
 * links each provider to the ones it needs, and hands them to four member injectors: the image
 * slider presenter, the images fragment, and the images and videos fragment presenters. Callers
 * get a Builder from builder(), must set an ApplicationModule, then call build(); build() fills
 * every other missing module with a default instance, and the private constructor runs
 * initialize() once. Providers wrapped in DoubleCheck keep their first instance for the life of
 * the component, so objects such as the DomainModel and Analytics are shared by all injection
 * targets. Unwrapped factories are asked again on each request.
 */
package com.tools.screenshot.viewer;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdViewImageSliderFactory;
import com.tools.screenshot.ads.AdsModule_AdViewImagesFactory;
import com.tools.screenshot.ads.AdsModule_AdViewVideosFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerImageSliderFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerImagesFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerVideosFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdImageSliderFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdImageSliderFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.clipboard.ClipboardModule_ClipboardServiceFactory;
import com.tools.screenshot.clipboard.ClipboardModule_ManagerFactory;
import com.tools.screenshot.clipboard.ClipboardService;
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
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_EnterTextDialogFactory;
import com.tools.screenshot.helpers.HelperModule_FileGeneratorFactory;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_SettingsApplierFactory;
import com.tools.screenshot.helpers.HelperModule_SortMenuPresenterVideoFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_DisplayMessageFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_NotificationPriorityFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OpenAfterCaptureFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PathPreferenceFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PlaySoundFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ShowHeadsUpNotificationFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ToggleOverlayOptionFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_VibrateFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_FileNameFormatFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_VideoInfoFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.viewer.activities.ImageSliderActivityPresenter;
import com.tools.screenshot.viewer.activities.ImageSliderActivityPresenter_MembersInjector;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter_MembersInjector;
import com.tools.screenshot.viewer.fragments.ImagesFragment_MembersInjector;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Provider;

/**
 * Implements ViewerComponent with one provider per binding and one MembersInjector per injection
 * target. The provider and injector fields are assigned only in initialize(), which runs from the
 * constructor, so the wiring is fixed once a component exists.
 */
public final class DaggerViewerComponent implements ViewerComponent {
  /**
   * Memoized, so one file DAO per component is shared by the bitmap, image and video DAOs that
   * initialize() builds on top of it.
   */
  private Provider fileDaoProvider;

  /**
   * Memoized Context from the required ApplicationModule. It is passed to the DAOs, the media
   * scanner, the screenshot and notification managers, billing, the clipboard manager and the
   * settings applier.
   */
  private Provider<Context> contextProvider;

  private Provider dbDaoProvider;

  private Provider imagesMediaStoreDaoProvider;

  /**
   * Memoized SharedPreferences; every preference-backed provider in initialize() reads through
   * this one instance.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  /**
   * Not memoized: each get() calls the SetupModule again, always with the one memoized root-status
   * BoolPreference. Root status is therefore produced per request rather than fixed when the
   * component is built.
   */
  private Provider<Boolean> isRootedProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<MediaScanner> mediaScannerProvider;

  private Provider bitmapDaoProvider;

  /**
   * Not memoized, and built from both Context and SharedPreferences; its only consumer here is the
   * image generator.
   */
  private Provider<String> imageFormatProvider;

  private Provider imageDaoProvider;

  private Provider videoMediaStoreDaoProvider;

  private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapperProvider;

  private Provider videoDaoProvider;

  private Provider<BoolPreference> vibrateProvider;

  private Provider<BoolPreference> playSoundProvider;

  private Provider<BoolPreference> displayMessageProvider;

  private Provider<StringPreference> pathPreferenceProvider;

  /**
   * Integer setting, not memoized, consumed only by the settings applier.
   */
  private Provider<Integer> openAfterCaptureProvider;

  private Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;

  private Provider<NotificationPreference> notificationPreferenceProvider;

  private Provider<IPendingIntentProvider> pendingIntentProvider;

  private Provider<BoolPreference> showHeadsUpNotificationProvider;

  private Provider<BoolPreference> toggleOverlayOptionProvider;

  private Provider<Integer> notificationPriorityProvider;

  private Provider<Boolean> canRecordProvider;

  /**
   * Memoized and shared with the settings applier. It takes nine providers, and all nine must be
   * assigned above it in initialize().
   */
  private Provider<ScreenshotNotificationManager> notificationManagerProvider;

  /**
   * Memoized DomainModel that joins the image and video DAOs. The three presenter injectors, both
   * action handlers, the extras getter and the settings applier all receive this same instance.
   */
  private Provider<DomainModel> domainModelProvider;

  /**
   * Not memoized. isPremiumUserProvider is built on it and is also unmemoized, so premium status
   * is resolved per request, for example once for each ad provider that asks for it.
   */
  private Provider<BillingProcessor> billingProcessorProvider;

  private Provider<Boolean> isPremiumUserProvider;

  private Provider<ImageActionHandler> imageActionHandlerProvider;

  private Provider<ImageGenerator> imageGeneratorProvider;

  private Provider<Bitmap.CompressFormat> compressFormatProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<SettingsApplier> settingsApplierProvider;

  /**
   * The slider's ad view, interstitial and native ad providers are all unmemoized and all gated on
   * the same premium-status provider.
   */
  private Provider<AdView> adViewImageSliderProvider;

  private Provider<InterstitialAd> interstitialAdImageSliderProvider;

  private Provider<NativeAd> nativeAdImageSliderProvider;

  private Provider<AdsManager> adsManagerImageSliderProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ClipboardManager> managerProvider;

  private Provider<ClipboardService> clipboardServiceProvider;

  /**
   * Sets ten members of ImageSliderActivityPresenter from the providers handed to it in
   * initialize().
   */
  private MembersInjector<ImageSliderActivityPresenter> imageSliderPresenterMembersInjector;

  /**
   * Unmemoized File from ScreenshotSettingsModule and SharedPreferences, used by the image
   * generator and by ImagesFragment injection.
   */
  private Provider<File> outputDirProvider;

  private MembersInjector<ImagesFragment> imagesFragmentMembersInjector;

  private Provider<AdView> adViewImagesProvider;

  private Provider<AdsManager> adsManagerImagesProvider;

  /**
   * Memoized, so the ImagesFragmentPresenter and VideosFragmentPresenter injected by one component
   * share a single SortMenuPresenter and whatever state it holds.
   */
  private Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;

  private Provider<ExtrasGetter> extrasGetterProvider;

  private MembersInjector<ImagesFragmentPresenter> imagesFragmentPresenterMembersInjector;

  private Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

  /**
   * Two VideoEditor bindings of the same type come from separate factories and are stored
   * separately; both reach the video action handler.
   */
  private Provider<VideoEditor> videoEditorMp4ParserProvider;

  private Provider<VideoEditor> videoEditorMediaMuxerProvider;

  private Provider<SimpleDateFormat> fileNameFormatProvider;

  private Provider<VideoFileGenerator> fileGeneratorProvider;

  private Provider<VideoActionHandler> videoActionHandlerProvider;

  /**
   * Unmemoized: each VideosFragmentPresenter injection receives its own EnterTextDialog.
   */
  private Provider<EnterTextDialog> enterTextDialogProvider;

  private Provider<AdView> adViewVideosProvider;

  private Provider<AdsManager> adsManagerVideosProvider;

  private MembersInjector<VideosFragmentPresenter> videosFragmentPresenterMembersInjector;

  /**
   * Private so that only Builder.build() creates components, which ensures that every module the
   * factories read is non-null. The assert checks the builder only when JVM assertions are
   * enabled.
   */
  private DaggerViewerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; an ApplicationModule must be set on it before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Silences the unchecked warnings raised by passing the raw-typed DAO providers into factory
   * create methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assignment order matters: each create call captures the current value of the provider fields
    // it is given, so a provider must be assigned above every line that passes it. Moving
    // contextProvider below dbDaoProvider, for example, would hand the DB DAO factory a null
    // provider. Only wiring happens here; no module method runs until a provider's get() is first
    // called.
    this.fileDaoProvider =
        DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    this.dbDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
    this.imagesMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));
    // The isRooted provider object itself is shared by the screenshot manager, canRecordProvider
    // and the notification manager.
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));
    // The media scanner depends on the screenshot manager, which depends on root status. The first
    // request for the image or video DAO, and so for the DomainModel, therefore pulls in that
    // whole chain.
    this.mediaScannerProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));
    // Assigned before bitmapDaoProvider because the bitmap DAO factory takes it. The same
    // unmemoized provider also goes directly to the image slider presenter injector.
    this.compressFormatProvider =
        ScreenshotSettingsModule_CompressFormatFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    this.bitmapDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_BitmapDaoFactory.create(
                builder.domainModelModule, fileDaoProvider, compressFormatProvider));
    // Both the output directory and the image format are assigned before the image generator,
    // which needs both of them.
    this.outputDirProvider =
        ScreenshotSettingsModule_OutputDirFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    this.imageFormatProvider =
        ScreenshotSettingsModule_ImageFormatFactory.create(
            builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);
    this.imageGeneratorProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ImageGeneratorFactory.create(
                builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider));
    // The image DAO takes six providers, all already assigned; that is why it sits after the image
    // generator and the media scanner.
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
    this.videoMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));
    this.mediaMetadataRetrieverWrapperProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(
                builder.domainModelModule));
    // The video DAO shares the file DAO and media scanner with the image DAO. It also takes the
    // memoized metadata retriever wrapper, which the videos presenter injector receives as well.
    this.videoDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                videoMediaStoreDaoProvider,
                mediaScannerProvider,
                mediaMetadataRetrieverWrapperProvider));
    // This is the join point of the image and video branches. Every later binding that needs
    // domain data takes this memoized provider, never the DAOs directly.
    this.domainModelProvider =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
    // Unmemoized premium flag; it feeds the slider presenter injector, the ImagesFragment
    // injector, the slider ads manager and the three AdView providers.
    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(
            builder.billingModule, billingProcessorProvider);
    // Memoized, so the slider presenter and the images presenter use one ImageActionHandler over
    // the shared DomainModel.
    this.imageActionHandlerProvider =
        DoubleCheck.provider(
            HelperModule_ImageActionHandlerFactory.create(
                builder.helperModule, domainModelProvider));
    // Memoized, so one Analytics instance serves the three ads managers, the sort menu presenter
    // and all four injection targets.
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    // The vibrate, sound, message and path preferences are each memoized over the shared
    // SharedPreferences and consumed only by the settings applier.
    this.vibrateProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_VibrateFactory.create(
                builder.screenshotSettingsModule, sharedPreferencesProvider));
    this.playSoundProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_PlaySoundFactory.create(
                builder.screenshotSettingsModule, sharedPreferencesProvider));
    this.displayMessageProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_DisplayMessageFactory.create(
                builder.screenshotSettingsModule, sharedPreferencesProvider));
    this.pathPreferenceProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_PathPreferenceFactory.create(
                builder.screenshotSettingsModule, sharedPreferencesProvider));
    this.openAfterCaptureProvider =
        ScreenshotSettingsModule_OpenAfterCaptureFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    // The trigger and notification settings assigned from here down to
    // notificationPriorityProvider exist to feed the notification manager below.
    this.hideNotificationIconPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_HideNotificationIconPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.notificationPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_NotificationPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.pendingIntentProvider =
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
    // Derived from the unmemoized root-status provider and unmemoized itself; its only consumer is
    // the notification manager.
    this.canRecordProvider =
        SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);
    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationModule_NotificationManagerFactory.create(
                builder.notificationModule,
                contextProvider,
                hideNotificationIconPreferenceProvider,
                notificationPreferenceProvider,
                pendingIntentProvider,
                showHeadsUpNotificationProvider,
                toggleOverlayOptionProvider,
                notificationPriorityProvider,
                isRootedProvider,
                canRecordProvider));
    // Not memoized, so each ImageSliderActivityPresenter injection gets a new SettingsApplier. The
    // DomainModel, image generator and notification manager it receives are still the shared
    // memoized ones.
    this.settingsApplierProvider =
        HelperModule_SettingsApplierFactory.create(
            builder.helperModule,
            contextProvider,
            vibrateProvider,
            playSoundProvider,
            displayMessageProvider,
            domainModelProvider,
            pathPreferenceProvider,
            imageGeneratorProvider,
            openAfterCaptureProvider,
            notificationManagerProvider);
    this.adViewImageSliderProvider =
        AdsModule_AdViewImageSliderFactory.create(builder.adsModule, isPremiumUserProvider);
    this.interstitialAdImageSliderProvider =
        AdsModule_InterstitialAdImageSliderFactory.create(
            builder.adsModule, isPremiumUserProvider);
    this.nativeAdImageSliderProvider =
        AdsModule_NativeAdImageSliderFactory.create(builder.adsModule, isPremiumUserProvider);
    // The slider's AdsManager takes the premium flag, Analytics and three ad providers. None of
    // the ad providers is memoized, so each injection asks the AdsModule for a new manager.
    this.adsManagerImageSliderProvider =
        AdsModule_AdsManagerImageSliderFactory.create(
            builder.adsModule,
            isPremiumUserProvider,
            analyticsProvider,
            adViewImageSliderProvider,
            interstitialAdImageSliderProvider,
            nativeAdImageSliderProvider);
    // The navigator is memoized and goes to all three presenter injectors.
    this.navigatorProvider =
        DoubleCheck.provider(NavigationModule_NavigatorFactory.create(builder.navigationModule));
    this.managerProvider =
        DoubleCheck.provider(
            ClipboardModule_ManagerFactory.create(builder.clipboardModule, contextProvider));
    // Memoized on top of the memoized ClipboardManager; the slider and videos presenters share
    // this one ClipboardService.
    this.clipboardServiceProvider =
        DoubleCheck.provider(
            ClipboardModule_ClipboardServiceFactory.create(
                builder.clipboardModule, managerProvider));
    // The injector keeps these ten providers and calls get() on them for each injectMembers call.
    // Memoized bindings therefore return the shared instance, while the others return new objects.
    this.imageSliderPresenterMembersInjector =
        ImageSliderActivityPresenter_MembersInjector.create(
            domainModelProvider,
            isPremiumUserProvider,
            imageActionHandlerProvider,
            imageGeneratorProvider,
            compressFormatProvider,
            analyticsProvider,
            settingsApplierProvider,
            adsManagerImageSliderProvider,
            navigatorProvider,
            clipboardServiceProvider);
    // ImagesFragment receives only analytics, premium status and the output directory; it gets no
    // DomainModel.
    this.imagesFragmentMembersInjector =
        ImagesFragment_MembersInjector.create(
            analyticsProvider, isPremiumUserProvider, outputDirProvider);
    this.adViewImagesProvider =
        AdsModule_AdViewImagesFactory.create(builder.adsModule, isPremiumUserProvider);
    // Unlike the slider manager, the images and videos ads managers take no premium provider
    // directly; premium status reaches them only through their AdView providers.
    this.adsManagerImagesProvider =
        AdsModule_AdsManagerImagesFactory.create(
            builder.adsModule, analyticsProvider, adViewImagesProvider);
    this.sortMenuPresenterProvider =
        DoubleCheck.provider(
            HelperModule_SortMenuPresenterVideoFactory.create(
                builder.helperModule, analyticsProvider));
    // Memoized extras getter built on the shared DomainModel, used only by the images presenter
    // injector.
    this.extrasGetterProvider =
        DoubleCheck.provider(
            NavigationModule_ExtrasGetterFactory.create(
                builder.navigationModule, domainModelProvider));
    this.imagesFragmentPresenterMembersInjector =
        ImagesFragmentPresenter_MembersInjector.create(
            domainModelProvider,
            imageActionHandlerProvider,
            adsManagerImagesProvider,
            analyticsProvider,
            sortMenuPresenterProvider,
            navigatorProvider,
            extrasGetterProvider);
    // Unmemoized, read from Context and SharedPreferences; it feeds the video file generator and
    // the videos presenter injector.
    this.videoInfoProvider =
        VideoSettingsModule_VideoInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);
    this.videoEditorMp4ParserProvider =
        DoubleCheck.provider(
            VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));
    this.videoEditorMediaMuxerProvider =
        DoubleCheck.provider(
            VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));
    this.fileNameFormatProvider =
        DoubleCheck.provider(
            VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));
    // Memoized file generator that combines video info with the memoized SimpleDateFormat; the
    // video action handler holds it.
    this.fileGeneratorProvider =
        DoubleCheck.provider(
            HelperModule_FileGeneratorFactory.create(
                builder.helperModule, videoInfoProvider, fileNameFormatProvider));
    // The video action handler receives both VideoEditor bindings together with the file generator
    // and the shared DomainModel.
    this.videoActionHandlerProvider =
        DoubleCheck.provider(
            HelperModule_VideoActionHandlerFactory.create(
                builder.helperModule,
                domainModelProvider,
                videoEditorMp4ParserProvider,
                videoEditorMediaMuxerProvider,
                fileGeneratorProvider));
    this.enterTextDialogProvider =
        HelperModule_EnterTextDialogFactory.create(builder.helperModule);
    this.adViewVideosProvider =
        AdsModule_AdViewVideosFactory.create(builder.adsModule, isPremiumUserProvider);
    // The videos ads manager follows the same shape as the images one, with Analytics and its own
    // unmemoized AdView.
    this.adsManagerVideosProvider =
        AdsModule_AdsManagerVideosFactory.create(
            builder.adsModule, analyticsProvider, adViewVideosProvider);
    // The videos presenter takes ten providers. The clipboard service, navigator and sort menu
    // presenter are the same memoized instances given to the image presenters.
    this.videosFragmentPresenterMembersInjector =
        VideosFragmentPresenter_MembersInjector.create(
            videoInfoProvider,
            domainModelProvider,
            mediaMetadataRetrieverWrapperProvider,
            analyticsProvider,
            videoActionHandlerProvider,
            enterTextDialogProvider,
            clipboardServiceProvider,
            sortMenuPresenterProvider,
            adsManagerVideosProvider,
            navigatorProvider);
  }

  @Override
  public void inject(ImageSliderActivityPresenter activity) {
    imageSliderPresenterMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImagesFragment fragment) {
    imagesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ImagesFragmentPresenter presenter) {
    imagesFragmentPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(VideosFragmentPresenter presenter) {
    videosFragmentPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Collects module instances before build(). A module may be set more than once, and the last
   * non-null value wins.
   */
  public static final class Builder {
    private DomainModelModule domainModelModule;

    private ApplicationModule applicationModule;

    private SetupModule setupModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private ScreenshotSettingsModule screenshotSettingsModule;

    private BillingModule billingModule;

    private HelperModule helperModule;

    private AnalyticsModule analyticsModule;

    private TriggersModule triggersModule;

    private NotificationModule notificationModule;

    private AdsModule adsModule;

    private NavigationModule navigationModule;

    private ClipboardModule clipboardModule;

    private VideoSettingsModule videoSettingsModule;

    private VideoEditingModule videoEditingModule;

    private Builder() {}

    /**
     * Fills each missing module with a default instance except ApplicationModule, which has no
     * default. The defaults are stored back into the builder, so a second build() reuses these
     * module instances but returns a new component with its own memoized objects.
     */
    public ViewerComponent build() {
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      // No default exists for ApplicationModule, so build() throws IllegalStateException naming
      // that class if it was never set.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (screenshotSettingsModule == null) {
        this.screenshotSettingsModule = new ScreenshotSettingsModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (triggersModule == null) {
        this.triggersModule = new TriggersModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (clipboardModule == null) {
        this.clipboardModule = new ClipboardModule();
      }
      if (videoSettingsModule == null) {
        this.videoSettingsModule = new VideoSettingsModule();
      }
      if (videoEditingModule == null) {
        this.videoEditingModule = new VideoEditingModule();
      }
      return new DaggerViewerComponent(this);
    }

    /**
     * Required before build(). A null argument makes checkNotNull throw NullPointerException
     * instead of being stored.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder editingModule(EditingModule editingModule) {
      // Still rejects null even though the module is discarded.
      Preconditions.checkNotNull(editingModule);
      return this;
    }

    public Builder domainModelModule(DomainModelModule domainModelModule) {
      // Replaces the default DomainModelModule; it must be set before build() to take effect,
      // because initialize() reads it only once.
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      // Replaces the default HelperModule used by the action handler, settings applier, sort menu,
      // file generator and dialog factories.
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
      // Replaces the default ScreenshotSettingsModule behind the format, output directory,
      // generator and notification-setting providers.
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      // Replaces the default ScreenshotManagerModule, whose only binding here is the screenshot
      // manager.
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder triggersModule(TriggersModule triggersModule) {
      this.triggersModule = Preconditions.checkNotNull(triggersModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      // Replaces the default AdsModule behind all three ads managers and their ad providers.
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder videoSettingsModule(VideoSettingsModule videoSettingsModule) {
      this.videoSettingsModule = Preconditions.checkNotNull(videoSettingsModule);
      return this;
    }

    public Builder clipboardModule(ClipboardModule clipboardModule) {
      this.clipboardModule = Preconditions.checkNotNull(clipboardModule);
      return this;
    }

    public Builder videoEditingModule(VideoEditingModule videoEditingModule) {
      // Replaces the default VideoEditingModule that supplies both VideoEditor bindings.
      this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Replaces the default NavigationModule behind the navigator and extras getter.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
