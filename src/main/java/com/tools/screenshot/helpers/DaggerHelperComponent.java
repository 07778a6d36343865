/*
 * Wires the dependency graph that fills the fields of two helper dialogs. The constructor calls
 * initialize once, which builds one provider per binding in dependency order. A provider is
 * wrapped in DoubleCheck when its binding is a singleton, so the first get() creates the value and
 * later calls return that instance for the life of this component. The two inject methods hand the
 * prepared providers to a members injector for the given dialog. Builder gathers module instances,
 * requires ApplicationModule, defaults every other stored module to a new instance, and passes
 * itself to the constructor.
 */
package com.tools.screenshot.helpers;

import android.content.ClipboardManager;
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
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog_MembersInjector;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog_MembersInjector;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Provider;

/**
 * The raw Provider fields below are passed into typed factories, and these suppressions silence
 * the unchecked and raw-type warnings that this causes.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerHelperComponent implements HelperComponent {
    // Most bindings below take this Context, so it is created first in initialize; it comes from
    // ApplicationModule, the one module the builder cannot supply itself.
    private Provider<Context> contextProvider;

    private Provider<ClipboardManager> clipboardManagerProvider;

    private Provider<ClipboardService> clipboardServiceProvider;

    private Provider<Analytics> analyticsProvider;

    // Sets a DetailsDialog's clipboard service and analytics fields from two cached providers, so
    // every dialog receives the same two instances.
    private MembersInjector<DetailsDialog> detailsDialogMembersInjector;

    // Not wrapped in DoubleCheck, so every get() runs the module method again instead of reusing
    // one BillingProcessor.
    private Provider<BillingProcessor> billingProcessorProvider;

    // Also unscoped, so the premium flag is computed again at each TaskExecutorDialog injection.
    private Provider<Boolean> isPremiumUserProvider;

    private Provider fileDaoProvider;

    private Provider dbDaoProvider;

    private Provider imagesMediaStoreDaoProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<BoolPreference> rootStatusPreferenceProvider;

    // Unscoped, so the boolean is derived again from the cached root-status preference on each
    // get().
    private Provider<Boolean> isRootedProvider;

    private Provider<ScreenshotManager> screenshotManagerProvider;

    private Provider<MediaScanner> mediaScannerProvider;

    // Unscoped; each get() goes back to the module, which reads from SharedPreferences.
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

    private Provider<VideoEditor> videoEditorMp4ParserProvider;

    private Provider<VideoEditor> videoEditorMediaMuxerProvider;

    // Unscoped, yet it is read only when the singleton VideoFileGenerator is first built, so later
    // video-setting changes do not reach that generator.
    private Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

    private Provider<SimpleDateFormat> fileNameFormatProvider;

    private Provider<VideoFileGenerator> createVideoFileGeneratorProvider;

    private Provider<VideoActionHandler> createVideoActionHandlerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    // Fills a TaskExecutorDialog's premium flag, video action handler and navigator.
    private MembersInjector<TaskExecutorDialog> taskExecutorDialogMembersInjector;

    // Private, so instances come only from Builder.build(), which has already replaced every
    // absent optional module with a default.
    private DaggerHelperComponent(Builder builder) {
        // Checked only when Java assertions are enabled; otherwise a null builder fails inside
        // initialize on its first field read.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters: each factory stores the provider references it receives, so every provider
    // must be assigned before a later line passes it on. Moving a line above its dependencies
    // would hand a factory a null field. Nothing is created here; objects are built lazily on the
    // first get().
    private void initialize(final Builder builder) {
        this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        this.clipboardManagerProvider =
                DoubleCheck.provider(ClipboardModule_ManagerFactory.create(builder.clipboardModule, contextProvider));
        this.clipboardServiceProvider =
                DoubleCheck.provider(
                        ClipboardModule_ClipboardServiceFactory.create(
                                builder.clipboardModule, clipboardManagerProvider));
        // The analytics factory takes no other dependency, so its place in the order is free as
        // long as it precedes the DetailsDialog injector.
        this.analyticsProvider =
                DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
        // Both providers must already exist here; DetailsDialog needs nothing else.
        this.detailsDialogMembersInjector =
                DetailsDialog_MembersInjector.create(clipboardServiceProvider, analyticsProvider);
        // Left unwrapped, matching an unscoped binding, so a new BillingProcessor is made whenever
        // one is requested.
        this.billingProcessorProvider =
                BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
        this.isPremiumUserProvider =
                BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
        // The file DAO is created ahead of the bitmap, image and video DAOs, which all share this
        // one cached instance.
        this.fileDaoProvider = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
        // The database DAO and the image media-store DAO both take Context only, and must exist
        // before the image DAO that combines them.
        this.dbDaoProvider =
                DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
        this.imagesMediaStoreDaoProvider =
                DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
        // SharedPreferences precede the root-status preference, the screenshot manager, and the
        // screenshot and video settings that read from them.
        this.sharedPreferencesProvider =
                DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        this.rootStatusPreferenceProvider =
                DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferencesProvider));
        // Depends on the cached preference object rather than a cached answer, so the boolean is
        // evaluated per request.
        this.isRootedProvider =
                SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
        // Must follow the Context, SharedPreferences and isRooted providers it receives.
        this.screenshotManagerProvider =
                DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, contextProvider, sharedPreferencesProvider, isRootedProvider));
        // The media scanner depends on the screenshot manager, so that assignment has to come
        // first.
        this.mediaScannerProvider =
                DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(builder.domainModelModule, contextProvider, screenshotManagerProvider));
        this.compressFormatProvider =
                ScreenshotSettingsModule_CompressFormatFactory.create(builder.screenshotSettingsModule, sharedPreferencesProvider);
        // One cached bitmap DAO holds the unscoped compress-format provider; how often the format
        // is read is up to that DAO.
        this.bitmapDaoProvider =
                DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, fileDaoProvider, compressFormatProvider));
        this.outputDirProvider =
                ScreenshotSettingsModule_OutputDirFactory.create(builder.screenshotSettingsModule, sharedPreferencesProvider);
        this.imageFormatProvider =
                ScreenshotSettingsModule_ImageFormatFactory.create(builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);
        // A singleton built from two unscoped providers; DoubleCheck makes the module method run
        // once, at the first get().
        this.imageGeneratorProvider =
                DoubleCheck.provider(ScreenshotSettingsModule_ImageGeneratorFactory.create(builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider));
        // Joins six earlier providers (file, database, media store, media scanner, bitmap and
        // image generator), so it comes last in the image chain.
        this.imageDaoProvider =
                DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(builder.domainModelModule, fileDaoProvider, dbDaoProvider, imagesMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider, imageGeneratorProvider));
        // The video DAO's own media-store DAO and metadata retriever are set up just before it.
        this.videoMediaStoreDaoProvider =
                DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
        this.mediaMetadataRetrieverWrapperProvider =
                DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(builder.domainModelModule));
        // Reuses the same file DAO and media scanner instances as the image DAO.
        this.videoDaoProvider =
                DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(builder.domainModelModule, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, mediaMetadataRetrieverWrapperProvider));
        // Sits on top of both DAO chains; the video action handler receives this same cached
        // DomainModel.
        this.domainModelProvider =
                DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDaoProvider, videoDaoProvider));
        // Two VideoEditor bindings of the same type; HelperModule tells them apart with the names
        // MP4_PARSER and MEDIA_MUXER.
        this.videoEditorMp4ParserProvider =
                DoubleCheck.provider(VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));
        this.videoEditorMediaMuxerProvider =
                DoubleCheck.provider(VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));
        this.videoInfoProvider =
                VideoSettingsModule_VideoInfoFactory.create(builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);
        // The date format is cached, so one SimpleDateFormat instance goes to the file generator.
        this.fileNameFormatProvider =
                DoubleCheck.provider(VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));
        // Cached, so the VideoInfo and date format are read once. For example, if the video output
        // root changes after the first request, this generator still uses the root it read at
        // creation.
        this.createVideoFileGeneratorProvider =
                DoubleCheck.provider(HelperModule_FileGeneratorFactory.create(builder.helperModule, videoInfoProvider, fileNameFormatProvider));
        // The mp4parser editor is passed before the media muxer editor, matching
        // createVideoActionHandler's parameter order.
        this.createVideoActionHandlerProvider =
                DoubleCheck.provider(
                        HelperModule_VideoActionHandlerFactory.create(
                                builder.helperModule,
                                domainModelProvider,
                                videoEditorMp4ParserProvider,
                                videoEditorMediaMuxerProvider,
                                createVideoFileGeneratorProvider));
        // Cached, so every TaskExecutorDialog shares one Navigator.
        this.provideNavigatorProvider =
                DoubleCheck.provider(NavigationModule_NavigatorFactory.create(builder.navigationModule));
        // Argument order follows the injector's create signature: premium flag, video action
        // handler, navigator.
        this.taskExecutorDialogMembersInjector =
                TaskExecutorDialog_MembersInjector.create(
                        isPremiumUserProvider, createVideoActionHandlerProvider, provideNavigatorProvider);
    }

    @Override
    public void inject(DetailsDialog detailsDialog) {
        // Fills the dialog's injectable fields from the providers prepared in initialize;
        // injecting the same dialog again reassigns them, and singletons return the same
        // instances.
        detailsDialogMembersInjector.injectMembers(detailsDialog);
    }

    @Override
    public void inject(TaskExecutorDialog taskExecutorDialog) {
        // Only the premium flag is computed anew on each call; the handler and navigator come from
        // cached providers.
        taskExecutorDialogMembersInjector.injectMembers(taskExecutorDialog);
    }

    // Each setter rejects null with NullPointerException and returns this for chaining; if a
    // module is set twice, the last call wins.
    public static final class Builder {
        private ApplicationModule applicationModule;

        private ClipboardModule clipboardModule;

        private AnalyticsModule analyticsModule;

        private BillingModule billingModule;

        private HelperModule helperModule;

        private DomainModelModule domainModelModule;

        private ScreenshotManagerModule screenshotManagerModule;

        private SetupModule setupModule;

        private ScreenshotSettingsModule screenshotSettingsModule;

        private VideoEditingModule videoEditingModule;

        private VideoSettingsModule videoSettingsModule;

        private NavigationModule navigationModule;

        private Builder() {
        }

        /**
         * For example, builder().applicationModule(m).build() yields a component whose eleven
         * other stored modules are fresh defaults, while omitting applicationModule throws
         * IllegalStateException naming that module.
         */
        public HelperComponent build() {
            // Checked first: it is the only module the builder will not create, and Context and
            // SharedPreferences come from it.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (clipboardModule == null) {
                this.clipboardModule = new ClipboardModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (billingModule == null) {
                this.billingModule = new BillingModule();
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
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            // initialize reads the module fields during construction, so later setter calls on
            // this builder do not affect the component already returned.
            return new DaggerHelperComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder clipboardModule(ClipboardModule clipboardModule) {
            this.clipboardModule = Preconditions.checkNotNull(clipboardModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public Builder billingModule(BillingModule billingModule) {
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }

        public Builder helperModule(HelperModule helperModule) {
            this.helperModule = Preconditions.checkNotNull(helperModule);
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

        public Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
            this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a
         * no-op.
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

        public Builder navigationModule(NavigationModule navigationModule) {
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }
    }
}
