/*
 * Dagger component that builds the object graph a notification broadcast needs, exposing
 * analytics, the screenshot manager, the premium flag and the video and image action handlers. The
 * Builder requires an ApplicationModule and supplies defaults for every other module. The
 * constructor then runs initialize, which creates one provider per dependency in dependency order.
 * Providers wrapped in DoubleCheck create their object once and return that same instance for the
 * life of this component; the rest run their factory on every get. Each accessor just asks its
 * provider, so no dependency is created until something first needs it.
 */
package com.tools.screenshot.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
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
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_FileGeneratorFactory;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class DaggerNotificationComponent implements ApplicationComponent {
  /**
   * Cached application context; feeds the DAOs, billing, the settings factories and the screenshot
   * manager.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached shared preferences; read by the root-status preference, the screenshot and video
   * settings and the screenshot manager.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Cached preference wrapper that isRootedProvider reads the root status from.
   */
  private Provider<BoolPreference> rootStatusPreferenceProvider;

  /**
   * Not cached, so each get runs the SetupModule factory again.
   */
  private Provider<Boolean> isRootedProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Not cached: every get runs the BillingModule factory again with the application context.
   */
  private Provider<BillingProcessor> billingProcessorProvider;

  /**
   * Not cached, so each isPremiumUser call goes through BillingModule again rather than reusing an
   * earlier answer.
   */
  private Provider<Boolean> isPremiumUserProvider;

  /**
   * The DAO providers are declared raw, which is why initialize suppresses unchecked warnings;
   * every DAO provider is cached.
   */
  private Provider fileDaoProvider;

  private Provider dbDaoProvider;

  private Provider imagesMediaStoreDaoProvider;

  private Provider<MediaScanner> mediaScannerProvider;

  /**
   * Uncached preference-backed value, like the output directory and image format below.
   */
  private Provider<Bitmap.CompressFormat> compressFormatProvider;

  private Provider bitmapDaoProvider;

  private Provider<File> outputDirProvider;

  private Provider<String> imageFormatProvider;

  private Provider<ImageGenerator> imageGeneratorProvider;

  private Provider imageDaoProvider;

  private Provider videoMediaStoreDaoProvider;

  private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapperProvider;

  private Provider videoDaoProvider;

  /**
   * The single DomainModel built from the image and video DAOs; both action handlers receive this
   * provider.
   */
  private Provider<DomainModel> domainModelProvider;

  /**
   * Two separate VideoEditor bindings, each cached, and both handed to the video action handler.
   */
  private Provider<VideoEditor> videoEditorMp4ParserProvider;

  private Provider<VideoEditor> videoEditorMediaMuxerProvider;

  /**
   * Video info is not cached, while the file-name format is.
   */
  private Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

  private Provider<SimpleDateFormat> fileNameFormatProvider;

  private Provider<VideoFileGenerator> videoFileGeneratorProvider;

  private Provider<VideoActionHandler> videoActionHandlerProvider;

  private Provider<ImageActionHandler> imageActionHandlerProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures every module field is set
   * before initialize reads it.
   */
  private DaggerNotificationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory keeps the provider fields passed to its create call, so a
   * provider must be assigned above every line that uses it. Moving a line up would hand a null
   * provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context and preferences come first because nearly every provider below depends on them.
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));

    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);

    // Needs context, preferences and root status, and is itself needed later by the media scanner.
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));

    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    // Neither billing provider is wrapped in DoubleCheck, so both factories run again on each get.
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);

    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);

    this.fileDaoProvider =
        DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

    this.dbDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));

    this.imagesMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));

    // Placed after the screenshot manager because the scanner is built from it.
    this.mediaScannerProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));

    // Compress format, output directory and image format are left uncached, so their factories run
    // on every get; the bitmap DAO and image generator built from them are cached and built only
    // once.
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
            builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);

    this.imageGeneratorProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ImageGeneratorFactory.create(
                builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider));

    // The image DAO draws on six providers and must follow all of them; the video DAO, and the
    // DomainModel built from both DAOs, follow the same rule.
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

    this.videoDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                videoMediaStoreDaoProvider,
                mediaScannerProvider,
                mediaMetadataRetrieverWrapperProvider));

    // One DomainModel per component, shared by both action handlers below.
    this.domainModelProvider =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));

    this.videoEditorMp4ParserProvider =
        DoubleCheck.provider(
            VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));

    this.videoEditorMediaMuxerProvider =
        DoubleCheck.provider(
            VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));

    this.videoInfoProvider =
        VideoSettingsModule_VideoInfoFactory.create(
            builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.fileNameFormatProvider =
        DoubleCheck.provider(
            VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));

    // Combines the uncached video info with the cached file-name format.
    this.videoFileGeneratorProvider =
        DoubleCheck.provider(
            HelperModule_FileGeneratorFactory.create(
                builder.helperModule, videoInfoProvider, fileNameFormatProvider));

    // Built from the shared DomainModel, both video editors and the file generator, so it must
    // come last among those.
    this.videoActionHandlerProvider =
        DoubleCheck.provider(
            HelperModule_VideoActionHandlerFactory.create(
                builder.helperModule,
                domainModelProvider,
                videoEditorMp4ParserProvider,
                videoEditorMediaMuxerProvider,
                videoFileGeneratorProvider));

    // The image action handler needs only the shared DomainModel.
    this.imageActionHandlerProvider =
        DoubleCheck.provider(
            HelperModule_ImageActionHandlerFactory.create(
                builder.helperModule, domainModelProvider));
  }

  /**
   * Analytics, the screenshot manager and both action handlers are cached, so repeated calls
   * return the same object; isPremiumUser is the only accessor that recomputes.
   */
  @Override
  public Analytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public ScreenshotManager screenshotManager() {
    return screenshotManagerProvider.get();
  }

  @Override
  public boolean isPremiumUser() {
    // Unboxes the provider's Boolean; the value is recomputed on each call because the provider is
    // uncached.
    return isPremiumUserProvider.get();
  }

  @Override
  public VideoActionHandler videoActionHandler() {
    return videoActionHandlerProvider.get();
  }

  @Override
  public ImageActionHandler imageActionHandler() {
    return imageActionHandlerProvider.get();
  }

  /**
   * Collects module instances before build. Setters reject null with NullPointerException and
   * return the builder for chaining. Calling a setter twice keeps the last module.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;
    private ApplicationModule applicationModule;
    private SetupModule setupModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private BillingModule billingModule;
    private DomainModelModule domainModelModule;
    private ScreenshotSettingsModule screenshotSettingsModule;
    private VideoEditingModule videoEditingModule;
    private VideoSettingsModule videoSettingsModule;
    private HelperModule helperModule;

    private Builder() {}

    /**
     * Only applicationModule is mandatory; every other missing module is replaced with a new
     * default instance.
     */
    public ApplicationComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (applicationModule == null) {
        // Context and preferences, which the rest of the graph relies on, come from this module,
        // and it has no default.
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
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
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      return new DaggerNotificationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }

    /**
     * Only null-checks its argument; the module is not stored and contributes nothing to this
     * graph.
     */
    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    /**
     * Like notificationModule, only null-checks its argument and keeps nothing.
     */
    @Deprecated
    public Builder triggersModule(TriggersModule triggersModule) {
      Preconditions.checkNotNull(triggersModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    /**
     * Only null-checks its argument, as the other deprecated setters do.
     */
    @Deprecated
    public Builder editingModule(EditingModule editingModule) {
      Preconditions.checkNotNull(editingModule);
      return this;
    }

    public Builder videoEditingModule(VideoEditingModule videoEditingModule) {
      this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
      return this;
    }

    public Builder videoSettingsModule(VideoSettingsModule videoSettingsModule) {
      this.videoSettingsModule = Preconditions.checkNotNull(videoSettingsModule);
      return this;
    }
  }
}
