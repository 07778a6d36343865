/*
 * Wires the providers for the triggers screen. The Builder collects module instances, and build
 * creates a default for every module except ApplicationModule. The constructor then runs
 * initialize, which assigns every provider field once. Fifteen providers are wrapped in
 * DoubleCheck and return the same object for the life of the component, while the billing,
 * premium, ads, rooted and capability providers call their module method on each get. inject hands
 * TriggersFragmentPresenter to its MembersInjector, and the three accessors read from their cached
 * providers.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerTriggersFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdTriggersFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdTriggersFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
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
import com.tools.screenshot.triggers.ui.fragments.TriggersFragmentPresenter;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragmentPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph for the triggers screen from the listed modules.
 */
public final class DaggerTriggersComponent implements TriggersComponent {
  /**
   * Cached, so every dependent that asks for a Context gets the same one from ApplicationModule.
   */
  private Provider<Context> contextProvider;

  /**
   * Feeds the root status preference, the screenshot manager, every TriggersModule preference and
   * the presenter injector.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  private Provider<Boolean> isRootedProvider;

  /**
   * A single ScreenshotManager per component, built on its first request from the context, the
   * preferences and the rooted flag provider.
   */
  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;

  private Provider<OverlayButtonPreference> overlayButtonPreferenceProvider;

  private Provider<NotificationPreference> notificationPreferenceProvider;

  private Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;

  private Provider<ShakePreference> shakePreferenceProvider;

  private Provider<ShakeForcePreference> shakeForcePreferenceProvider;

  private Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider;

  private Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<BillingProcessor> billingProcessorProvider;

  private Provider<Boolean> isPremiumUserProvider;

  private Provider<NativeAd> nativeAdTriggersProvider;

  private Provider<InterstitialAd> interstitialAdTriggersProvider;

  private Provider<AdsManager> adsManagerTriggersProvider;

  private Provider<Boolean> canRecordProvider;

  /**
   * Not a Provider: it fills an existing presenter rather than creating one.
   */
  private MembersInjector<TriggersFragmentPresenter> triggersFragmentPresenterMembersInjector;

  /**
   * Assigned after the presenter injector because nothing above depends on them; in this code only
   * the accessor methods read them.
   */
  private Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider;

  private Provider<OnShakePreference> onShakePreferenceProvider;

  /**
   * The constructor is private, so Builder.build is the only way in, and build makes sure every
   * module field is set before initialize reads them.
   */
  private DaggerTriggersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned builder must be given an ApplicationModule before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order: each factory gets only providers assigned above it.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck wraps a factory so the module method runs at most once and later gets return
    // that same object.
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    // Takes sharedPreferencesProvider, which therefore has to be assigned first. Reordering these
    // statements would pass a null provider to the factory.
    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));
    // Not wrapped in DoubleCheck, so the rooted flag is read from the preference on every get().
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));
    this.buttonsComboPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_ButtonsComboPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OverlayButtonPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.notificationPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_NotificationPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.hideNotificationIconPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_HideNotificationIconPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.shakePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_ShakePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.shakeForcePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_ShakeForcePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonSizePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OverlayButtonSizePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonOpacityPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OverlayButtonOpacityPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    // Neither the billing processor nor the premium flag is cached, so each premium check calls
    // the billing module again with the context.
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
    // The ads and their manager are unscoped and depend on the premium flag, so a premium user
    // gets a null manager.
    this.nativeAdTriggersProvider =
        AdsModule_NativeAdTriggersFactory.create(builder.adsModule, isPremiumUserProvider);
    this.interstitialAdTriggersProvider =
        AdsModule_InterstitialAdTriggersFactory.create(builder.adsModule, isPremiumUserProvider);
    // None of its inputs are cached, so every request for the manager calls the ad module methods
    // again.
    this.adsManagerTriggersProvider =
        AdsModule_AdsManagerTriggersFactory.create(
            builder.adsModule,
            isPremiumUserProvider,
            analyticsProvider,
            nativeAdTriggersProvider,
            interstitialAdTriggersProvider);
    // Also unscoped and built on isRootedProvider, so the capability is worked out again at every
    // request.
    this.canRecordProvider =
        SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);
    // The injector keeps providers, not values. Each inject call therefore gets new results from
    // the unscoped providers and the same objects from the cached ones.
    this.triggersFragmentPresenterMembersInjector =
        TriggersFragmentPresenter_MembersInjector.create(
            screenshotManagerProvider,
            buttonsComboPreferenceProvider,
            overlayButtonPreferenceProvider,
            notificationPreferenceProvider,
            hideNotificationIconPreferenceProvider,
            shakePreferenceProvider,
            shakeForcePreferenceProvider,
            overlayButtonSizePreferenceProvider,
            overlayButtonOpacityPreferenceProvider,
            analyticsProvider,
            isRootedProvider,
            sharedPreferencesProvider,
            adsManagerTriggersProvider,
            canRecordProvider);
    this.onOverlayClickPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OnOverlayClickPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.onShakePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OnShakePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
  }

  @Override
  public void inject(TriggersFragmentPresenter presenter) {
    // A presenter may be injected repeatedly. Cached dependencies stay the same, while the rooted,
    // capability and ads values are requested again.
    triggersFragmentPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public OnOverlayClickPreference onOverlayClickPreference() {
    // Returns the same OnOverlayClickPreference on every call because its provider is cached.
    return onOverlayClickPreferenceProvider.get();
  }

  @Override
  public OnShakePreference onShakePreference() {
    return onShakePreferenceProvider.get();
  }

  @Override
  public ShakeForcePreference shakeForcePreference() {
    // This instance is the same one injected into TriggersFragmentPresenter, since both come from
    // shakeForcePreferenceProvider.
    return shakeForcePreferenceProvider.get();
  }

  /**
   * Collects module instances. Only applicationModule is required; the others fall back to new
   * no-argument modules in build.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private SetupModule setupModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private TriggersModule triggersModule;

    private AnalyticsModule analyticsModule;

    private BillingModule billingModule;

    private AdsModule adsModule;

    private Builder() {}

    public TriggersComponent build() {
      if (applicationModule == null) {
        // The context and the shared preferences both come from ApplicationModule, so build
        // refuses to continue without it.
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        // A module set earlier through its setter is kept; only a missing one gets a new default
        // instance.
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (triggersModule == null) {
        this.triggersModule = new TriggersModule();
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
      // Each build call yields a separate component with its own cached objects. Calling build
      // again on the same builder shares the module instances between those components.
      return new DaggerTriggersComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws on null, so a null module is rejected here instead of being silently
      // replaced by a default in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder triggersModule(TriggersModule triggersModule) {
      this.triggersModule = Preconditions.checkNotNull(triggersModule);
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
