/*
 * Builds and wires the object graph for the widget and the quick-settings tile. A Builder collects
 * module instances, and the constructor runs initialize once to chain module factories into
 * providers. The interface methods then hand out objects or fill fields from those providers.
 * Providers wrapped in DoubleCheck create their object on the first get and return that same
 * object afterwards, but only within one component instance; the other providers call their module
 * method on every get. ApplicationModule must be supplied, while the other modules fall back to
 * default instances.
 */
package com.tools.screenshot.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_NativeAdWidgetActivityFactory;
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
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivityPresenter;
import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivityPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWidgetComponent implements WidgetComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  /**
   * Not cached, so each get re-runs the root check against the shared root status preference; in
   * practice it is read when the cached screenshot manager is first created.
   */
  private Provider<Boolean> isRootedProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private MembersInjector<ScreenshotCaptureAppWidgetProvider> captureAppWidgetProviderMembersInjector;

  /**
   * Not cached, so every get builds a new BillingProcessor from the shared context.
   */
  private Provider<BillingProcessor> billingProcessorProvider;

  private Provider<Boolean> isPremiumUserProvider;

  /**
   * Not cached, so each get yields a new native ad, and each one asks for premium status again.
   */
  private Provider<NativeAd> nativeAdProvider;

  private MembersInjector<ToggleScreenshotServiceActivityPresenter> presenterMembersInjector;

  private DaggerWidgetComponent(Builder builder) {
    // Only checked when assertions are enabled; build() is the only caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later factory takes it as an argument. For example,
   * moving the screenshotManagerProvider assignment above contextProvider would hand that factory
   * a null provider, and the first get would fail.
   */
  private void initialize(final Builder builder) {

    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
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
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));
    // Shares screenshotManagerProvider with screenshotManager(), so the widget and direct callers
    // on the same component get one manager instance.
    this.captureAppWidgetProviderMembersInjector =
        ScreenshotCaptureAppWidgetProvider_MembersInjector.create(screenshotManagerProvider);
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
    // Each premium check goes through a freshly built BillingProcessor, because neither provider
    // in this chain is cached.
    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
    this.nativeAdProvider =
        AdsModule_NativeAdWidgetActivityFactory.create(builder.adsModule, isPremiumUserProvider);
    // An injected presenter receives the cached manager and analytics, but a new native ad on each
    // injection.
    this.presenterMembersInjector =
        ToggleScreenshotServiceActivityPresenter_MembersInjector.create(
            screenshotManagerProvider, analyticsProvider, nativeAdProvider);
  }

  @Override
  public final Analytics analytics() {
    // The first call creates the analytics object, and later calls on this component return that
    // same object.
    return analyticsProvider.get();
  }

  @Override
  public final ScreenshotManager screenshotManager() {
    return screenshotManagerProvider.get();
  }

  @Override
  public final void inject(ScreenshotCaptureAppWidgetProvider widget) {
    captureAppWidgetProviderMembersInjector.injectMembers(widget);
  }

  @Override
  public final void inject(ToggleScreenshotServiceActivityPresenter presenter) {
    presenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Setters reject null through Preconditions.checkNotNull, and calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private SetupModule setupModule;

    private AnalyticsModule analyticsModule;

    private ApplicationModule applicationModule;

    private BillingModule billingModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private AdsModule adsModule;

    private Builder() {}

    public final Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public final Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public final Builder screenshotManagerModule(
        ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public final Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public Builder triggersModule(TriggersModule triggersModule) {
      Preconditions.checkNotNull(triggersModule);
      return this;
    }

    /**
     * Fills unset modules with defaults before constructing. Every call makes a new component with
     * its own cached objects, even when the same builder is reused, so two builds give two
     * screenshot managers.
     */
    public WidgetComponent build() {
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (applicationModule == null) {
        // ApplicationModule has no default here because it has to be given a context from outside.
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      return new DaggerWidgetComponent(this);
    }
  }
}
