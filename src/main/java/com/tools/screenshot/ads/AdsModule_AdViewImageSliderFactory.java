/*
 * Dagger factory for the image slider banner: each get reads the premium flag from its provider
 * and calls AdsModule.adViewImageSlider, so every call creates a new AdView or returns null.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdViewImageSliderFactory implements Factory<AdView> {
  private final AdsModule module;
  private final Provider<Boolean> isPremiumUserProvider;

  /**
   * The null checks are Java assertions and run only when assertions are enabled.
   */
  public AdsModule_AdViewImageSliderFactory(AdsModule module, Provider<Boolean> isPremiumUserProvider) {
    assert module != null;
    this.module = module;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  @Nullable
  @Override
  public final AdView get() {
    return module.adViewImageSlider(isPremiumUserProvider.get());
  }

  public static Factory<AdView> create(AdsModule module, Provider<Boolean> isPremiumUserProvider) {  
    return new AdsModule_AdViewImageSliderFactory(module, isPremiumUserProvider);
  }

  /**
   * Makes the same call without providers, taking the premium flag as a plain boolean.
   */
  public static AdView proxyAdViewImageSlider(AdsModule instance, boolean isPremiumUser) {
    return instance.adViewImageSlider(isPremiumUser);
  }
}
