package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the settings screen's native ad. The premium flag is read from its provider
 * on every get, never cached.
 */
public final class AdsModule_NativeAdSettingsFactory implements Factory<NativeAd> {
  private final AdsModule module;

  private final Provider<Boolean> premiumUserProvider;

  public AdsModule_NativeAdSettingsFactory(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
  }

  @Override
  @Nullable
  public NativeAd get() {
    // May return null, as the @Nullable on this method allows.
    return module.nativeAdSettings(premiumUserProvider.get());
  }

  public static Factory<NativeAd> create(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    return new AdsModule_NativeAdSettingsFactory(module, premiumUserProvider);
  }

  /** Proxies {@link AdsModule#nativeAdSettings(boolean)}. */
  public static NativeAd proxyNativeAdSettings(AdsModule instance, boolean isPremiumUser) {
    return instance.nativeAdSettings(isPremiumUser);
  }
}
