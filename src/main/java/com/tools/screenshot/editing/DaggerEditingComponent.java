/*
 * Wires the objects used by the image and video editing screens and injects them into those
 * screens. The Builder collects module instances, creating defaults for every module except
 * ApplicationModule, which must be supplied. build() then calls the private constructor, which
 * runs initialize once. initialize turns module factories into Provider fields, handing earlier
 * providers to later factories so dependencies are resolved when get() is called. Providers
 * wrapped in DoubleCheck.provider keep one lazily created instance per component, while unwrapped
 * ones call their factory on every get(). The inject overloads pass each screen object to a
 * MembersInjector built from these providers, and two accessors return provider values directly.
 */
package com.tools.screenshot.editing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerCanvasFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerCropperFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerFiltersFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerMergerFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerStickersFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerTrimmerFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdCanvasSavedFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdFilteredImageSavedFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdImageCroppedFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdStickersSavedFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdVideoMergedFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdVideoTrimmedFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdTrimmerFactory;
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
import com.tools.screenshot.editing.preferences.BrushBlurPreference;
import com.tools.screenshot.editing.preferences.BrushColorPreference;
import com.tools.screenshot.editing.preferences.BrushDrawerPreference;
import com.tools.screenshot.editing.preferences.BrushOpacityPreference;
import com.tools.screenshot.editing.preferences.BrushSizePreference;
import com.tools.screenshot.editing.preferences.TextBoldPreference;
import com.tools.screenshot.editing.preferences.TextColorPreference;
import com.tools.screenshot.editing.preferences.TextOpacityPreference;
import com.tools.screenshot.editing.preferences.TextPreference;
import com.tools.screenshot.editing.preferences.TextSizePreference;
import com.tools.screenshot.editing.ui.activities.AddAudioActivityPresenter;
import com.tools.screenshot.editing.ui.activities.AddAudioActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.CropActivity;
import com.tools.screenshot.editing.ui.activities.CropActivity_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.StickerActivityPresenter;
import com.tools.screenshot.editing.ui.activities.StickerActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.fragments.ApplyFiltersFragmentPresenter;
import com.tools.screenshot.editing.ui.fragments.ApplyFiltersFragmentPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.fragments.CanvasFragment;
import com.tools.screenshot.editing.ui.fragments.CanvasFragmentPresenter;
import com.tools.screenshot.editing.ui.fragments.CanvasFragmentPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.fragments.CanvasFragment_MembersInjector;
import com.tools.screenshot.editing.ui.fragments.DrawBrushSettingsFragment;
import com.tools.screenshot.editing.ui.fragments.DrawBrushSettingsFragment_MembersInjector;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_ChangesNotSavedDialogFactory;
import com.tools.screenshot.helpers.HelperModule_FileGeneratorFactory;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.picker.PickerModule_AudioPickerFactory;
import com.tools.screenshot.picker.PickerModule_ImagePickerFactory;
import com.tools.screenshot.picker.PickerModule_VideoPickerFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_FileNameFormatFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_VideoInfoFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Provider;

/**
 * Each component instance owns its own provider fields, so two components built separately share
 * none of their DoubleCheck-cached objects, not even Analytics or SharedPreferences.
 */
public final class DaggerEditingComponent implements EditingComponent {
    /**
     * Cached by DoubleCheck in initialize; the same Analytics instance reaches every ads manager,
     * every injector and the analytics() accessor.
     */
    private Provider<Analytics> analyticsProvider;
    private Provider<Context> contextProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() runs the billing factory again; every interstitial
     * and native ad factory in initialize receives this provider rather than a fixed boolean.
     */
    private Provider<Boolean> isPremiumUserProvider;
    /**
     * Not cached here; whether a new billing processor is made on each get() is decided by the
     * module's own provide method.
     */
    private Provider<BillingProcessor> billingProcessorProvider;
    private Provider<InterstitialAd> interstitialAdVideoMergedProvider;
    private Provider<AdsManager> adsManagerMergerProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<BrushBlurPreference> brushBlurPreferenceProvider;
    private Provider<BrushSizePreference> brushSizePreferenceProvider;
    private Provider<BrushOpacityPreference> brushOpacityPreferenceProvider;
    private Provider<BrushDrawerPreference> brushDrawerPreferenceProvider;
    private Provider<BrushColorPreference> brushColorPreferenceProvider;
    private Provider<TextPreference> textPreferenceProvider;
    private Provider<TextColorPreference> textColorPreferenceProvider;
    private Provider<TextSizePreference> textSizePreferenceProvider;
    private Provider<TextOpacityPreference> textOpacityPreferenceProvider;
    private Provider<TextBoldPreference> textBoldPreferenceProvider;
    private Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider;
    /**
     * Declared without a type argument, as are the other DAO providers below, so get() yields
     * Object here; the factories they are passed to expect typed providers, which is why
     * initialize suppresses unchecked warnings.
     */
    private Provider fileDaoProvider;
    private Provider dbDaoProvider;
    private Provider imagesMediaStoreDaoProvider;
    /**
     * Cached preference object from which isRootedProvider derives its value on each get().
     */
    private Provider<BoolPreference> rootStatusPreferenceProvider;
    private Provider<Boolean> isRootedProvider;
    /**
     * Cached; it holds a reference to isRootedProvider, so the root status it sees is read through
     * that provider when it asks for it.
     */
    private Provider<ScreenshotManager> screenshotManagerProvider;
    private Provider<MediaScanner> mediaScannerProvider;
    /**
     * Not cached: each get() reads the current compress format setting through the shared
     * preferences.
     */
    private Provider<Bitmap.CompressFormat> compressFormatProvider;
    private Provider bitmapDaoProvider;
    private Provider<File> outputDirProvider;
    private Provider<String> imageFormatProvider;
    /**
     * Cached, but built over the uncached output dir and image format providers.
     */
    private Provider<ImageGenerator> imageGeneratorProvider;
    private Provider imageDaoProvider;
    private Provider videoMediaStoreDaoProvider;
    private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapperProvider;
    private Provider videoDaoProvider;
    private Provider<DomainModel> domainModelProvider;
    private Provider<ImageActionHandler> imageActionHandlerProvider;
    private Provider<InterstitialAd> interstitialAdCanvasSavedProvider;
    private Provider<AdsManager> adsManagerCanvasProvider;
    /**
     * Each MembersInjector field is created once in initialize and reused for every inject call of
     * its screen type.
     */
    private MembersInjector<CanvasFragmentPresenter> canvasFragmentPresenterMembersInjector;
    private MembersInjector<CanvasFragment> canvasFragmentMembersInjector;
    private Provider<InterstitialAd> interstitialAdImageCroppedProvider;
    private Provider<AdsManager> adsManagerCropperProvider;
    private MembersInjector<CropActivity> cropActivityMembersInjector;
    private Provider<InterstitialAd> interstitialAdFilteredImageSavedProvider;
    private Provider<AdsManager> adsManagerFiltersProvider;
    private MembersInjector<ApplyFiltersFragmentPresenter> applyFiltersFragmentPresenterMembersInjector;
    private Provider<InterstitialAd> interstitialAdStickersSavedProvider;
    private Provider<AdsManager> adsManagerStickersProvider;
    private MembersInjector<StickerActivityPresenter> stickerActivityPresenterMembersInjector;
    /**
     * Two VideoEditor providers of the same type are kept apart only by field name and the factory
     * each comes from; the video action handler receives both in a fixed argument order.
     */
    private Provider<VideoEditor> videoEditorMp4ParserProvider;
    private Provider<VideoEditor> videoEditorMediaMuxerProvider;
    /**
     * Not cached; each get() reads video settings from the context and shared preferences again.
     */
    private Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;
    private Provider<SimpleDateFormat> fileNameFormatProvider;
    private Provider<VideoFileGenerator> fileGeneratorProvider;
    private Provider<VideoActionHandler> videoActionHandlerProvider;
    private Provider<NativeAd> nativeAdTrimmerProvider;
    private Provider<InterstitialAd> interstitialAdVideoTrimmedProvider;
    private Provider<AdsManager> adsManagerTrimmerProvider;
    private MembersInjector<TrimVideoActivityPresenter> trimVideoActivityPresenterMembersInjector;
    private Provider<MediaPicker> videoPickerProvider;
    private MembersInjector<MergeVideosActivityPresenter> mergeVideosActivityPresenterMembersInjector;
    private Provider<MediaPicker> imagePickerProvider;
    private Provider<ExtrasGetter> extrasGetterProvider;
    private MembersInjector<MergeImagesActivityPresenter> mergeImagesActivityPresenterMembersInjector;
    private MembersInjector<MergedImagesPreviewActivityPresenter> mergedImagesPreviewActivityPresenterMembersInjector;
    private Provider<MediaPicker> audioPickerProvider;
    private Provider<Navigator> navigatorProvider;
    private MembersInjector<AddAudioActivityPresenter> addAudioActivityPresenterMembersInjector;

    /**
     * Reached only from Builder.build, which has already filled every module field or thrown; the
     * assert is checked only when assertions are enabled.
     */
    private DaggerEditingComponent(Builder builder) {
        assert builder != null;
        // All fields start null until initialize assigns them, so no accessor or inject call may
        // run before this returns, which the private constructor guarantees.
        initialize(builder);
    }

    /**
     * The only way to obtain a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Needed because raw providers such as fileDaoProvider are passed to factories that take typed
     * providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Factories capture the provider reference passed to create at that moment, so each
        // provider must be assigned before any later statement passes it on; moving a statement
        // above its dependencies would hand a null field to the factory.
        this.analyticsProvider =
                DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

        // Cached Context from the mandatory application module; billing, text preference, DAOs,
        // screenshot manager and settings all take this provider.
        this.contextProvider =
                DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

        // Receives contextProvider itself rather than a Context, so the context is only resolved
        // when the billing processor is requested.
        this.billingProcessorProvider =
                BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);

        // Must follow billingProcessorProvider; premium status is recomputed through the billing
        // processor on every get().
        this.isPremiumUserProvider =
                BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);

        // Start of the video-merge ad chain: the interstitial is built from the premium flag, then
        // wrapped by the merger ads manager below.
        this.interstitialAdVideoMergedProvider =
                AdsModule_InterstitialAdVideoMergedFactory.create(builder.adsModule, isPremiumUserProvider);

        // Not cached, so each adsManagerMergerVideos() call and each
        // MergedImagesPreviewActivityPresenter injection asks the factory again.
        this.adsManagerMergerProvider =
                AdsModule_AdsManagerMergerFactory.create(
                        builder.adsModule, analyticsProvider, interstitialAdVideoMergedProvider);

        // Cached SharedPreferences from the application module; almost every preference and
        // settings provider below reads it, so it must be assigned before them.
        this.sharedPreferencesProvider =
                DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

        // Each brush preference is cached, so the draw brush settings fragment and the canvas
        // presenter receive the same preference objects and see each other's changes through them.
        this.brushBlurPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_BrushBlurPreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        // The BrushSizePreference provider takes its value from the module's BrushWidthPreference
        // factory, so brush size behaviour is set in that provide method.
        this.brushSizePreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_BrushWidthPreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        this.brushOpacityPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_BrushOpacityPreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        this.brushDrawerPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_BrushDrawerPreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        this.brushColorPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_BrushColorPreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        // Assigned here although its field is declared further down, which Java permits; the five
        // brush providers and analytics are passed positionally, so their order must match the
        // injector's create parameters.
        this.drawBrushSettingsFragmentMembersInjector =
                DrawBrushSettingsFragment_MembersInjector.create(
                        brushBlurPreferenceProvider,
                        brushSizePreferenceProvider,
                        brushOpacityPreferenceProvider,
                        brushDrawerPreferenceProvider,
                        brushColorPreferenceProvider,
                        analyticsProvider);

        // Unlike the other text preferences, this one also takes the context provider alongside
        // shared preferences.
        this.textPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_TextPreferenceFactory.create(
                                builder.editingModule, contextProvider, sharedPreferencesProvider));

        this.textColorPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_TextColorPreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        this.textSizePreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_TextSizePreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        this.textOpacityPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_TextOpacityPreferenceFactory.create(
                                builder.editingModule, sharedPreferencesProvider));

        this.textBoldPreferenceProvider =
                DoubleCheck.provider(
                        EditingModule_TextBoldPreferenceFactory.create(builder.editingModule, sharedPreferencesProvider));

        // Cached, so the canvas, filters and sticker presenters all receive the same
        // ChangesNotSavedDialog instance from this component.
        this.changesNotSavedDialogProvider =
                DoubleCheck.provider(HelperModule_ChangesNotSavedDialogFactory.create(builder.helperModule));

        // Cached and dependency free; the same file DAO is handed to the bitmap, image and video
        // DAOs.
        this.fileDaoProvider = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

        this.dbDaoProvider =
                DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));

        this.imagesMediaStoreDaoProvider =
                DoubleCheck.provider(
                        DomainModelModule_ImagesMediaStoreDaoFactory.create(
                                builder.domainModelModule, contextProvider));

        // The root status preference is cached, while isRootedProvider below is not, so each get()
        // on the latter re-derives the flag from this stored preference.
        this.rootStatusPreferenceProvider =
                DoubleCheck.provider(
                        SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferencesProvider));

        this.isRootedProvider =
                SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);

        // Cached; needs context, shared preferences and the root check, all of which must already
        // be assigned.
        this.screenshotManagerProvider =
                DoubleCheck.provider(
                        ScreenshotManagerModule_ScreenshotManagerFactory.create(
                                builder.screenshotManagerModule,
                                contextProvider,
                                sharedPreferencesProvider,
                                isRootedProvider));

        // Depends on the screenshot manager, so the whole chain from root status to manager has to
        // come first; the crop injector also receives this scanner directly.
        this.mediaScannerProvider =
                DoubleCheck.provider(
                        DomainModelModule_MediaScannerFactory.create(
                                builder.domainModelModule, contextProvider, screenshotManagerProvider));

        // Compress format, output dir and image format are uncached, so each get() reflects the
        // current settings; whether the cached BitmapDao and ImageGenerator see later changes
        // depends on when they call get() on these providers.
        this.compressFormatProvider =
                ScreenshotSettingsModule_CompressFormatFactory.create(
                        builder.screenshotSettingsModule, sharedPreferencesProvider);

        this.bitmapDaoProvider =
                DoubleCheck.provider(
                        DomainModelModule_BitmapDaoFactory.create(
                                builder.domainModelModule, fileDaoProvider, compressFormatProvider));

        this.outputDirProvider =
                ScreenshotSettingsModule_OutputDirFactory.create(
                        builder.screenshotSettingsModule, sharedPreferencesProvider);

        this.imageFormatProvider =
                ScreenshotSettingsModule_ImageFormatFactory.create(
                        builder.screenshotSettingsModule,
                        contextProvider,
                        sharedPreferencesProvider);

        // Cached generator built from the output directory and image format providers assigned
        // just above.
        this.imageGeneratorProvider =
                DoubleCheck.provider(
                        ScreenshotSettingsModule_ImageGeneratorFactory.create(
                                builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider));

        // Pulls six providers, every one of which must be assigned above; it is cached, so all
        // image operations share one image DAO.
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

        // The video DAO shares the file DAO and media scanner with the image DAO and adds the
        // video media store and metadata retriever.
        this.videoDaoProvider =
                DoubleCheck.provider(
                        DomainModelModule_VideoDaoFactory.create(
                                builder.domainModelModule,
                                fileDaoProvider,
                                videoMediaStoreDaoProvider,
                                mediaScannerProvider,
                                mediaMetadataRetrieverWrapperProvider));

        // Combines the image and video DAOs into one cached DomainModel; most helpers, the extras
        // getter and nearly every injector below take this provider.
        this.domainModelProvider =
                DoubleCheck.provider(
                        DomainModelModule_DomainModelFactory.create(
                                builder.domainModelModule, imageDaoProvider, videoDaoProvider));

        // Cached image action handler built on the domain model; shared by the canvas, crop,
        // filters and sticker screens.
        this.imageActionHandlerProvider =
                DoubleCheck.provider(
                        HelperModule_ImageActionHandlerFactory.create(builder.helperModule, domainModelProvider));

        // Canvas ad chain: premium flag to interstitial to ads manager, none of them cached, so
        // each injection gets a fresh pass through these factories.
        this.interstitialAdCanvasSavedProvider =
                AdsModule_InterstitialAdCanvasSavedFactory.create(builder.adsModule, isPremiumUserProvider);

        this.adsManagerCanvasProvider =
                AdsModule_AdsManagerCanvasFactory.create(
                        builder.adsModule, analyticsProvider, interstitialAdCanvasSavedProvider);

        // Fifteen providers in a fixed positional order: analytics, five text preferences, five
        // brush preferences, the dialog, the image action handler, the domain model and the canvas
        // ads manager.
        this.canvasFragmentPresenterMembersInjector =
                CanvasFragmentPresenter_MembersInjector.create(
                        analyticsProvider,
                        textPreferenceProvider,
                        textColorPreferenceProvider,
                        textSizePreferenceProvider,
                        textOpacityPreferenceProvider,
                        textBoldPreferenceProvider,
                        brushBlurPreferenceProvider,
                        brushSizePreferenceProvider,
                        brushOpacityPreferenceProvider,
                        brushDrawerPreferenceProvider,
                        brushColorPreferenceProvider,
                        changesNotSavedDialogProvider,
                        imageActionHandlerProvider,
                        domainModelProvider,
                        adsManagerCanvasProvider);

        // The canvas fragment itself needs only analytics and shared preferences; its presenter is
        // injected separately through the injector above.
        this.canvasFragmentMembersInjector =
                CanvasFragment_MembersInjector.create(analyticsProvider, sharedPreferencesProvider);

        // Crop ad chain, built the same way as the canvas chain but from the image-cropped
        // interstitial factory.
        this.interstitialAdImageCroppedProvider =
                AdsModule_InterstitialAdImageCroppedFactory.create(builder.adsModule, isPremiumUserProvider);

        this.adsManagerCropperProvider =
                AdsModule_AdsManagerCropperFactory.create(
                        builder.adsModule, analyticsProvider, interstitialAdImageCroppedProvider);

        // Besides the shared handler and domain model, the crop screen receives the media scanner
        // directly.
        this.cropActivityMembersInjector =
                CropActivity_MembersInjector.create(
                        imageActionHandlerProvider,
                        domainModelProvider,
                        analyticsProvider,
                        mediaScannerProvider,
                        adsManagerCropperProvider);

        // Filters ad chain, again an uncached interstitial wrapped by an uncached ads manager.
        this.interstitialAdFilteredImageSavedProvider =
                AdsModule_InterstitialAdFilteredImageSavedFactory.create(
                        builder.adsModule, isPremiumUserProvider);

        this.adsManagerFiltersProvider =
                AdsModule_AdsManagerFiltersFactory.create(
                        builder.adsModule, analyticsProvider, interstitialAdFilteredImageSavedProvider);

        // The filters presenter receives the shared ChangesNotSavedDialog and image action handler
        // along with its own ads manager.
        this.applyFiltersFragmentPresenterMembersInjector =
                ApplyFiltersFragmentPresenter_MembersInjector.create(
                        analyticsProvider,
                        changesNotSavedDialogProvider,
                        imageActionHandlerProvider,
                        domainModelProvider,
                        adsManagerFiltersProvider);

        // Stickers ad chain, feeding adsManagerStickersProvider below.
        this.interstitialAdStickersSavedProvider =
                AdsModule_InterstitialAdStickersSavedFactory.create(builder.adsModule, isPremiumUserProvider);

        this.adsManagerStickersProvider =
                AdsModule_AdsManagerStickersFactory.create(
                        builder.adsModule, analyticsProvider, interstitialAdStickersSavedProvider);

        // Note the argument order here places the ads manager before the domain model, unlike the
        // canvas injector; positions must follow this injector's create signature.
        this.stickerActivityPresenterMembersInjector =
                StickerActivityPresenter_MembersInjector.create(
                        analyticsProvider,
                        sharedPreferencesProvider,
                        changesNotSavedDialogProvider,
                        imageActionHandlerProvider,
                        adsManagerStickersProvider,
                        domainModelProvider);

        // Both video editors are cached and created without dependencies; the first created here
        // is passed before the second to the video action handler.
        this.videoEditorMp4ParserProvider =
                DoubleCheck.provider(
                        VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));

        this.videoEditorMediaMuxerProvider =
                DoubleCheck.provider(
                        VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));

        // Not cached, so the file generator receives current video settings each time it calls
        // get(), if it does so per file.
        this.videoInfoProvider =
                VideoSettingsModule_VideoInfoFactory.create(
                        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

        // Cached file name format shared by every use of the file generator in this component.
        this.fileNameFormatProvider =
                DoubleCheck.provider(
                        VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));

        // Cached file generator built from the video info and file name format providers.
        this.fileGeneratorProvider =
                DoubleCheck.provider(
                        HelperModule_FileGeneratorFactory.create(
                                builder.helperModule, videoInfoProvider, fileNameFormatProvider));

        // Cached handler combining the domain model, both video editors and the file generator;
        // the trim, merge videos and add audio screens all share it.
        this.videoActionHandlerProvider =
                DoubleCheck.provider(
                        HelperModule_VideoActionHandlerFactory.create(
                                builder.helperModule,
                                domainModelProvider,
                                videoEditorMp4ParserProvider,
                                videoEditorMediaMuxerProvider,
                                fileGeneratorProvider));

        // The trimmer is the only ads manager here that also receives a native ad; both ad
        // providers are gated by the premium flag.
        this.nativeAdTrimmerProvider =
                AdsModule_NativeAdTrimmerFactory.create(builder.adsModule, isPremiumUserProvider);

        this.interstitialAdVideoTrimmedProvider =
                AdsModule_InterstitialAdVideoTrimmedFactory.create(builder.adsModule, isPremiumUserProvider);

        // Argument order is analytics, native ad, then interstitial, matching the trimmer
        // factory's create parameters.
        this.adsManagerTrimmerProvider =
                AdsModule_AdsManagerTrimmerFactory.create(
                        builder.adsModule,
                        analyticsProvider,
                        nativeAdTrimmerProvider,
                        interstitialAdVideoTrimmedProvider);

        // Trim screen: video handler, analytics, trimmer ads manager and domain model.
        this.trimVideoActivityPresenterMembersInjector =
                TrimVideoActivityPresenter_MembersInjector.create(
                        videoActionHandlerProvider,
                        analyticsProvider,
                        adsManagerTrimmerProvider,
                        domainModelProvider);

        // Cached video picker shared by the merge videos and add audio injectors.
        this.videoPickerProvider =
                DoubleCheck.provider(PickerModule_VideoPickerFactory.create(builder.pickerModule));

        // Merging videos needs no ads manager of its own in this injector; the merger ads manager
        // reaches the preview presenter and the accessor instead.
        this.mergeVideosActivityPresenterMembersInjector =
                MergeVideosActivityPresenter_MembersInjector.create(
                        domainModelProvider, videoPickerProvider, videoActionHandlerProvider);

        // Cached image picker, used only by the merge images injector.
        this.imagePickerProvider =
                DoubleCheck.provider(PickerModule_ImagePickerFactory.create(builder.pickerModule));

        // Cached extras getter built on the domain model; shared by the merge images and add audio
        // injectors.
        this.extrasGetterProvider =
                DoubleCheck.provider(
                        NavigationModule_ExtrasGetterFactory.create(
                                builder.navigationModule, domainModelProvider));

        this.mergeImagesActivityPresenterMembersInjector =
                MergeImagesActivityPresenter_MembersInjector.create(
                        domainModelProvider, imagePickerProvider, extrasGetterProvider);

        // Uses the same uncached merger ads manager provider that adsManagerMergerVideos()
        // exposes.
        this.mergedImagesPreviewActivityPresenterMembersInjector =
                MergedImagesPreviewActivityPresenter_MembersInjector.create(
                        domainModelProvider, adsManagerMergerProvider);

        // Cached audio picker, used only by the add audio injector.
        this.audioPickerProvider =
                DoubleCheck.provider(PickerModule_AudioPickerFactory.create(builder.pickerModule));

        // Cached navigator with no dependencies, used only by the add audio injector.
        this.navigatorProvider = DoubleCheck.provider(NavigationModule_NavigatorFactory.create(builder.navigationModule));

        // Last assignment in initialize; every provider it uses has been set above, so all inject
        // calls are ready once the constructor returns.
        this.addAudioActivityPresenterMembersInjector =
                AddAudioActivityPresenter_MembersInjector.create(
                        extrasGetterProvider,
                        videoPickerProvider,
                        audioPickerProvider,
                        videoActionHandlerProvider,
                        navigatorProvider);
    }

    @Override
    public final Analytics analytics() {
        // Returns the single Analytics instance cached by DoubleCheck for this component.
        return analyticsProvider.get();
    }

    @Override
    public final AdsManager adsManagerMergerVideos() {
        // The provider is not wrapped in DoubleCheck, so each call runs the merger factory again
        // rather than returning a stored manager.
        return adsManagerMergerProvider.get();
    }

    /**
     * Assigned in initialize before the accessors below can be reached.
     */
    private MembersInjector<DrawBrushSettingsFragment> drawBrushSettingsFragmentMembersInjector;

    @Override
    public final void inject(DrawBrushSettingsFragment fragment) {
        // Fills the fragment's brush preference and analytics members from the providers chosen in
        // initialize.
        drawBrushSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(CanvasFragmentPresenter presenter) {
        // Delegates to the canvas presenter injector; the fragment and its presenter are injected
        // through separate overloads.
        canvasFragmentPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(CanvasFragment canvasFragment) {
        // Injects only analytics and shared preferences into the canvas fragment.
        canvasFragmentMembersInjector.injectMembers(canvasFragment);
    }

    @Override
    public final void inject(CropActivity cropActivity) {
        // Each call reuses the same injector, but its uncached crop ads manager is obtained anew
        // through the factory chain.
        cropActivityMembersInjector.injectMembers(cropActivity);
    }

    @Override
    public final void inject(ApplyFiltersFragmentPresenter presenter) {
        // Gives the filters presenter the shared dialog and handler plus a filters ads manager.
        applyFiltersFragmentPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(StickerActivityPresenter presenter) {
        // Delegates to the sticker presenter injector created in initialize.
        stickerActivityPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(TrimVideoActivityPresenter presenter) {
        // Delegates to the trim presenter injector, whose ads manager carries both native and
        // interstitial ads.
        trimVideoActivityPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(MergeVideosActivityPresenter presenter) {
        // Supplies the domain model, the cached video picker and the shared video action handler.
        mergeVideosActivityPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(MergeImagesActivityPresenter presenter) {
        // Supplies the domain model, the cached image picker and the extras getter.
        mergeImagesActivityPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(MergedImagesPreviewActivityPresenter presenter) {
        // Supplies the domain model and a merger ads manager from the uncached provider.
        mergedImagesPreviewActivityPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(AddAudioActivityPresenter presenter) {
        // Supplies extras getter, both pickers, the video handler and the navigator.
        addAudioActivityPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Module holder filled by the fluent setters; build() replaces any unset module with a default
     * instance before the component reads them.
     */
    public static final class Builder {
        private AnalyticsModule analyticsModule;
        private ApplicationModule applicationModule;
        private BillingModule billingModule;
        private AdsModule adsModule;
        private EditingModule editingModule;
        private HelperModule helperModule;
        private DomainModelModule domainModelModule;
        private SetupModule setupModule;
        private ScreenshotManagerModule screenshotManagerModule;
        private ScreenshotSettingsModule screenshotSettingsModule;
        private VideoEditingModule videoEditingModule;
        private VideoSettingsModule videoSettingsModule;
        private PickerModule pickerModule;
        private NavigationModule navigationModule;

        /**
         * Private, so builders come only from DaggerEditingComponent.builder().
         */
        private Builder() {
        }

        /**
         * Checks modules in turn; only the application module has no default, so a builder without
         * it throws instead of building.
         */
        public final EditingComponent build() {
            if (analyticsModule == null) {
                // A default is created only when none was set, so a module passed to the setter is
                // never replaced here.
                this.analyticsModule = new AnalyticsModule();
            }
            // The application module supplies the Context and SharedPreferences that almost every
            // provider depends on, so build() throws IllegalStateException naming the module
            // rather than creating one.
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (billingModule == null) {
                this.billingModule = new BillingModule();
            }
            if (adsModule == null) {
                this.adsModule = new AdsModule();
            }
            if (editingModule == null) {
                this.editingModule = new EditingModule();
            }
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (domainModelModule == null) {
                this.domainModelModule = new DomainModelModule();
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
            if (videoEditingModule == null) {
                this.videoEditingModule = new VideoEditingModule();
            }
            if (videoSettingsModule == null) {
                this.videoSettingsModule = new VideoSettingsModule();
            }
            if (pickerModule == null) {
                this.pickerModule = new PickerModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            // Every module field is non-null at this point, which initialize relies on when
            // passing them to the factories.
            return new DaggerEditingComponent(this);
        }

        public final Builder analyticsModule(AnalyticsModule analyticsModule) {
            // Preconditions.checkNotNull rejects null right away, so a null argument cannot
            // silently fall back to the default in build().
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public final Builder applicationModule(ApplicationModule applicationModule) {
            // The one setter that must be called before build().
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public final Builder billingModule(BillingModule billingModule) {
            // Overrides the default billing module that build() would otherwise create.
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }

        public final Builder adsModule(AdsModule adsModule) {
            // The same ads module instance backs every interstitial, native ad and ads manager
            // factory in initialize.
            this.adsModule = Preconditions.checkNotNull(adsModule);
            return this;
        }

        public final Builder editingModule(EditingModule editingModule) {
            // Overrides the module that provides all brush and text preferences.
            this.editingModule = Preconditions.checkNotNull(editingModule);
            return this;
        }

        public final Builder helperModule(HelperModule helperModule) {
            // Overrides the module for the dialog, the image and video action handlers and the
            // file generator.
            this.helperModule = Preconditions.checkNotNull(helperModule);
            return this;
        }

        public final Builder domainModelModule(DomainModelModule domainModelModule) {
            // Overrides the module behind every DAO, the media scanner and the domain model.
            this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
            return this;
        }

        public final Builder setupModule(SetupModule setupModule) {
            // Overrides the module that provides the root status preference and root check.
            this.setupModule = Preconditions.checkNotNull(setupModule);
            return this;
        }

        public final Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
            // Overrides the module that creates the cached screenshot manager.
            this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
            return this;
        }

        public final Builder screenshotSettingsModule(
                ScreenshotSettingsModule screenshotSettingsModule) {
            // Overrides the module for compress format, output dir, image format and the image
            // generator.
            this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
            return this;
        }

        @Deprecated
        public final Builder triggersModule(TriggersModule triggersModule) {
            // The module is checked for null and then discarded; no field stores it and initialize
            // uses nothing from it.
            Preconditions.checkNotNull(triggersModule);
            return this;
        }

        public final Builder videoEditingModule(VideoEditingModule videoEditingModule) {
            // Overrides the module that provides both VideoEditor implementations.
            this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
            return this;
        }

        public final Builder videoSettingsModule(VideoSettingsModule videoSettingsModule) {
            // Overrides the module for video info and the file name format.
            this.videoSettingsModule = Preconditions.checkNotNull(videoSettingsModule);
            return this;
        }

        public final Builder pickerModule(PickerModule pickerModule) {
            // Overrides the module that provides the video, image and audio pickers.
            this.pickerModule = Preconditions.checkNotNull(pickerModule);
            return this;
        }

        public final Builder navigationModule(NavigationModule navigationModule) {
            // Overrides the module for the extras getter and navigator.
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }
    }
}
