package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the interstitial ad YOUR_ADMOB_AD_UNIT_ID_7. The premium flag is read from
 * its provider on every get, never cached.
 */
public final class AdsModule_InterstitialAdVideoTrimmedFactory implements Factory<InterstitialAd> {
  private final AdsModule module;

  private final Provider<Boolean> premiumUserProvider;

  public AdsModule_InterstitialAdVideoTrimmedFactory(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
  }

  @Override
  @Nullable
  public InterstitialAd get() {
    // May return null, as the @Nullable on this method allows.
    return module.interstitialAdVideoTrimmed(premiumUserProvider.get());
  }

  public static Factory<InterstitialAd> create(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    return new AdsModule_InterstitialAdVideoTrimmedFactory(module, premiumUserProvider);
  }

  /** Proxies {@link AdsModule#interstitialAdVideoTrimmed(boolean)}. */
  public static InterstitialAd proxyInterstitialAdVideoTrimmed(AdsModule instance, boolean isPremiumUser) {
    return instance.interstitialAdVideoTrimmed(isPremiumUser);
  }
}
