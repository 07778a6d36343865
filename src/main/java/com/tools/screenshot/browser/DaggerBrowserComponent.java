/*
 * Builds the object graph behind BrowserComponent and injects a BrowserPresenter. The Builder
 * gathers the modules; only ApplicationModule is required, and build() creates the others. The
 * constructor then runs initialize, which hands each factory the providers it depends on, so
 * values flow from Context and SharedPreferences through the settings, DAOs and domain model to
 * the presenter. Nothing is built until a get() runs, which first happens inside inject.
 * BrowserActivity builds one component in each onCreate.
 */
package com.tools.screenshot.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerBrowserFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdBrowserFactory;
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
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Component wiring for BrowserComponent: everything the browser presenter's fields need. Providers
 * wrapped in DoubleCheck are created once per component; the premium status, the interstitial and
 * the AdsManager are built again on each get().
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
final class DaggerBrowserComponent implements BrowserComponent {
    // Cached. It is shared by the DAOs, the settings, the screenshot manager and billing.
    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<StringPreference> provideUrlPreferenceProvider;

    private Provider<Analytics> analyticsProvider;

    // Raw Provider types like this one are why the class suppresses the unchecked and rawtypes
    // warnings.
    private Provider fileDaoProvider;

    private Provider dbDaoProvider;

    private Provider imagesMediaStoreDaoProvider;

    private Provider<BoolPreference> rootStatusPreferenceProvider;

    // Not cached, so each get() calls SetupModule again with the cached root status preference.
    private Provider<Boolean> isRootedProvider;

    private Provider<ScreenshotManager> screenshotManagerProvider;

    private Provider<MediaScanner> mediaScannerProvider;

    // Not cached: each get() asks the settings module again using the shared preferences, as do
    // the output directory and image format providers.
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

    private Provider<ImageActionHandler> imageActionHandlerProvider;

    private Provider<BillingProcessor> billingProcessorProvider;

    // Not cached, and backed by the uncached billingProcessorProvider, so every get() builds a new
    // BillingProcessor and asks it again whether the premium product is purchased.
    private Provider<Boolean> isPremiumUserProvider;

    private Provider<InterstitialAd> interstitialAdBrowserProvider;

    // Not cached, so each injection receives a newly built AdsManager with a newly provided
    // interstitial.
    private Provider<AdsManager> adsManagerBrowserProvider;

    private MembersInjector<BrowserPresenter> browserPresenterMembersInjector;

    // Only build() reaches this constructor. The builder's modules are read once, during
    // initialize.
    private DaggerBrowserComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters: each provider must be assigned before any later line passes it on.
    private void initialize(final Builder builder) {
        // The factory captures the module reference at this point, so later changes to the builder
        // do not affect this component.
        this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        this.sharedPreferencesProvider =
                DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        // Cached, so every presenter injected by this component shares one url StringPreference.
        this.provideUrlPreferenceProvider =
                DoubleCheck.provider(BrowserModule_ProvideUrlPreferenceFactory.create(builder.browserModule, sharedPreferencesProvider));
        this.analyticsProvider =
                DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
        this.fileDaoProvider = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
        this.dbDaoProvider =
                DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
        this.imagesMediaStoreDaoProvider =
                DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
        this.rootStatusPreferenceProvider =
                DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferencesProvider));
        this.isRootedProvider =
                SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
        // Cached, but the root check it receives is uncached. Whether root status is read once or
        // on each use depends on the screenshot manager factory.
        this.screenshotManagerProvider =
                DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, contextProvider, sharedPreferencesProvider, isRootedProvider));
        this.mediaScannerProvider =
                DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(builder.domainModelModule, contextProvider, screenshotManagerProvider));
        this.compressFormatProvider =
                ScreenshotSettingsModule_CompressFormatFactory.create(builder.screenshotSettingsModule, sharedPreferencesProvider);
        this.bitmapDaoProvider =
                DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, fileDaoProvider, compressFormatProvider));
        this.outputDirProvider =
                ScreenshotSettingsModule_OutputDirFactory.create(builder.screenshotSettingsModule, sharedPreferencesProvider);
        this.imageFormatProvider =
                ScreenshotSettingsModule_ImageFormatFactory.create(builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);
        this.imageGeneratorProvider =
                DoubleCheck.provider(ScreenshotSettingsModule_ImageGeneratorFactory.create(builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider));
        // The image DAO joins six providers. The first get() on it, reached through
        // domainModelProvider during injection, builds every cached dependency below it once.
        this.imageDaoProvider =
                DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(builder.domainModelModule, fileDaoProvider, dbDaoProvider, imagesMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider, imageGeneratorProvider));
        this.videoMediaStoreDaoProvider =
                DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
        this.mediaMetadataRetrieverWrapperProvider =
                DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(builder.domainModelModule));
        this.videoDaoProvider =
                DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(builder.domainModelModule, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, mediaMetadataRetrieverWrapperProvider));
        // Cached, so the image action handler and the presenter share one DomainModel along with
        // its DAOs.
        this.domainModelProvider =
                DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDaoProvider, videoDaoProvider));
        this.imageActionHandlerProvider =
                DoubleCheck.provider(HelperModule_ImageActionHandlerFactory.create(builder.helperModule, domainModelProvider));
        // Left uncached, unlike the Context it uses. Every premium check therefore constructs a
        // new BillingProcessor(context, null, null).
        this.billingProcessorProvider =
                BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
        this.isPremiumUserProvider =
                BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
        // Receives the premium-status provider rather than a fixed value, so status is read
        // whenever this factory builds an interstitial.
        this.interstitialAdBrowserProvider =
                AdsModule_InterstitialAdBrowserFactory.create(builder.adsModule, isPremiumUserProvider);
        this.adsManagerBrowserProvider =
                AdsModule_AdsManagerBrowserFactory.create(builder.adsModule, analyticsProvider, interstitialAdBrowserProvider);
        // The arguments must keep the injector's constructor order: url preference, analytics,
        // image action handler, domain model, ads manager.
        this.browserPresenterMembersInjector =
                BrowserPresenter_MembersInjector.create(
                        provideUrlPreferenceProvider,
                        analyticsProvider,
                        imageActionHandlerProvider,
                        domainModelProvider,
                        adsManagerBrowserProvider);
    }

    @Override
    public void inject(BrowserPresenter presenter) {
        // Each call runs all five gets again. Cached providers return the same objects, while the
        // ads manager, interstitial and premium check are built anew.
        browserPresenterMembersInjector.injectMembers(presenter);
    }

    // Collects one instance of each module. All but applicationModule are optional and are filled
    // in by build().
    static final class Builder {
        private ApplicationModule applicationModule;

        private BrowserModule browserModule;

        private HelperModule helperModule;

        private DomainModelModule domainModelModule;

        private ScreenshotSettingsModule screenshotSettingsModule;

        private ScreenshotManagerModule screenshotManagerModule;

        private SetupModule setupModule;

        private AnalyticsModule analyticsModule;

        private BillingModule billingModule;

        private AdsModule adsModule;

        private Builder() {
        }

        /**
         * ApplicationModule is required because it needs a Context; each of the others has a
         * no-argument constructor. BrowserActivity sets applicationModule and adsModule, so this
         * method creates the remaining eight.
         */
        public BrowserComponent build() {
            if (applicationModule == null) {
                // Thrown before any wiring, so a missing Context never reaches a factory.
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (browserModule == null) {
                this.browserModule = new BrowserModule();
            }
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (domainModelModule == null) {
                this.domainModelModule = new DomainModelModule();
            }
            if (screenshotSettingsModule == null) {
                this.screenshotSettingsModule = new ScreenshotSettingsModule();
            }
            if (screenshotManagerModule == null) {
                this.screenshotManagerModule = new ScreenshotManagerModule();
            }
            if (setupModule == null) {
                this.setupModule = new SetupModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (billingModule == null) {
                this.billingModule = new BillingModule();
            }
            if (adsModule == null) {
                this.adsModule = new AdsModule();
            }
            // Calling build() twice gives two independent components with separate caches that
            // share the same module instances.
            return new DaggerBrowserComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Rejects null at once with a NullPointerException, so a field is null only when its
            // setter was never called. Returns this so calls can be chained.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder browserModule(BrowserModule browserModule) {
            this.browserModule = Preconditions.checkNotNull(browserModule);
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

        public Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
            this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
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

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public Builder billingModule(BillingModule billingModule) {
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }

        public Builder adsModule(AdsModule adsModule) {
            this.adsModule = Preconditions.checkNotNull(adsModule);
            return this;
        }
    }
}
