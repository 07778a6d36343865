package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the player screen's native ad. The premium flag is read fresh from its
 * provider on each get, so a change in premium status shows up at the next request.
 */
public final class AdsModule_NativeAdPlayerFactory implements Factory<NativeAd> {
  private final AdsModule module;

  private final Provider<Boolean> premiumUserProvider;

  public AdsModule_NativeAdPlayerFactory(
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
    return module.nativeAdPlayer(premiumUserProvider.get());
  }

  public static Factory<NativeAd> create(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    return new AdsModule_NativeAdPlayerFactory(module, premiumUserProvider);
  }

  /** Proxies {@link AdsModule#nativeAdPlayer(boolean)}. */
  public static NativeAd proxyNativeAdPlayer(AdsModule instance, boolean isPremiumUser) {
    return instance.nativeAdPlayer(isPremiumUser);
  }
}
