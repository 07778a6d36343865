/*
 * Assembles the dependencies for HomeActivity and DrawerPresenter. The Builder collects module
 * instances, initialize wires each factory to the providers it needs, and the two inject methods
 * pass their target to a members injector that fills its fields. Providers wrapped in
 * DoubleCheck.provider create their value once per component and hand back that instance on every
 * later get; the rest go to their module factory on each get. ApplicationModule and PlusOneModule
 * must be supplied, and every other module falls back to a fresh default instance.
 */
package com.tools.screenshot.home.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.google.android.gms.plus.PlusOneButton;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerHomeDrawerFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdHomeDrawerFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_RateDialogFactory;
import com.tools.screenshot.helpers.HelperModule_ShareDialogFactory;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.plusone.PlusOneModule;
import com.tools.screenshot.plusone.PlusOneModule_PlusOneButtonFactory;
import com.tools.screenshot.plusone.PlusOneModule_PlusOneManagerFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Context> contextProvider;
  private Provider<BillingProcessor> billingProcessorProvider;
  private Provider<Boolean> isPremiumUserProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<BoolPreference> rootStatusPreferenceProvider;
  private Provider<Boolean> isRootedProvider;
  private Provider<ScreenshotManager> screenshotManagerProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<PlusOneButton> plusOneButtonProvider;
  private Provider<PlusOneManager> plusOneManagerProvider;
  private Provider<RateDialog> rateDialogProvider;
  private Provider<ShareDialog> shareDialogProvider;
  /**
   * Fills HomeActivity from seven of the providers above.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;
  private Provider<NativeAd> nativeAdProvider;
  private Provider<AdsManager> adsManagerProvider;
  private Provider<Boolean> canRecordProvider;
  /**
   * Fills DrawerPresenter with the ads manager, premium flag and record flag.
   */
  private MembersInjector<DrawerPresenter> drawerPresenterMembersInjector;

  /**
   * Reached only through Builder.build, after missing optional modules have been filled in.
   */
  private DaggerHomeComponent(Builder builder) {
    // Checked only when assertions are enabled at runtime.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider references as they stand when create is
   * called, so a provider must be assigned before any later line that passes it. Moving a line
   * above its dependencies would hand a null provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Cached, so every consumer of the context shares one instance.
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    // Not wrapped in DoubleCheck, so nothing is cached here; each get goes back to the billing
    // module factory.
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
    // Also unscoped, so the premium flag is fetched again on each get rather than fixed at build
    // time.
    this.isPremiumUserProvider = BillingModule_IsPremiumUserFactory.create(
        builder.billingModule, billingProcessorProvider);
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    // The preference object is cached, while the rooted flag below reads through it on each get.
    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
    // Built once, from the shared context, the shared preferences and the unscoped rooted flag.
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    // Unscoped, so each plus-one manager created gets its own button from the factory.
    this.plusOneButtonProvider = PlusOneModule_PlusOneButtonFactory.create(builder.plusOneModule);
    this.plusOneManagerProvider =
        PlusOneModule_PlusOneManagerFactory.create(
            builder.plusOneModule, plusOneButtonProvider, sharedPreferencesProvider);
    // The rate and share dialogs are single instances that share the one cached Analytics.
    this.rateDialogProvider =
        DoubleCheck.provider(
            HelperModule_RateDialogFactory.create(builder.helperModule, analyticsProvider));
    this.shareDialogProvider =
        DoubleCheck.provider(
            HelperModule_ShareDialogFactory.create(builder.helperModule, analyticsProvider));
    // Arguments are positional and must follow the order of the injector's create parameters,
    // since several share the type Provider of Boolean.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            isPremiumUserProvider,
            isRootedProvider,
            screenshotManagerProvider,
            analyticsProvider,
            plusOneManagerProvider,
            rateDialogProvider,
            shareDialogProvider);
    // The native ad depends on the premium flag, and the ads manager below on both Analytics and
    // this ad.
    this.nativeAdProvider =
        AdsModule_NativeAdHomeDrawerFactory.create(builder.adsModule, isPremiumUserProvider);
    this.adsManagerProvider =
        AdsModule_AdsManagerHomeDrawerFactory.create(
            builder.adsModule, analyticsProvider, nativeAdProvider);
    // Whether recording is possible is derived from the rooted flag.
    this.canRecordProvider =
        SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);
    this.drawerPresenterMembersInjector =
        DrawerPresenter_MembersInjector.create(
            adsManagerProvider, isPremiumUserProvider, canRecordProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Populates the activity's fields from the providers wired in initialize; call it before using
    // those fields.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(DrawerPresenter drawerPresenter) {
    // Populates the presenter's ads manager and two flags.
    drawerPresenterMembersInjector.injectMembers(drawerPresenter);
  }

  /**
   * Holds the module instances until build. The setters may be called in any order and repeated,
   * with the last value kept.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private AdsModule adsModule;
    private SetupModule setupModule;
    private BillingModule billingModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private AnalyticsModule analyticsModule;
    private PlusOneModule plusOneModule;
    private HelperModule helperModule;

    private Builder() {}

    /**
     * For example, builder().applicationModule(a).plusOneModule(p).build() succeeds with the other
     * six modules defaulted, while omitting plusOneModule throws IllegalStateException naming that
     * class.
     */
    public HomeComponent build() {
      // Checked before the plus-one module, so when both are missing the error names
      // ApplicationModule.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // No default exists for this module, unlike the ones around it.
      if (plusOneModule == null) {
        throw new IllegalStateException(PlusOneModule.class.getCanonicalName() + " must be set");
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      // The builder itself is passed in, so initialize reads the modules fixed here.
      return new DaggerHomeComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is rejected here with a NullPointerException rather than being left for build to
      // default.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder triggersModule(TriggersModule triggersModule) {
      // Null still throws even though the value is then dropped.
      Preconditions.checkNotNull(triggersModule);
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

    public Builder plusOneModule(PlusOneModule plusOneModule) {
      this.plusOneModule = Preconditions.checkNotNull(plusOneModule);
      return this;
    }
  }
}
