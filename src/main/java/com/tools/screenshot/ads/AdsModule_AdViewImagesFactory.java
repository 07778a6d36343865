/*
 * Dagger factory for the images-screen banner that delegates each get to AdsModule.adViewImages
 * with the current premium flag; the result is null for premium users.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdViewImagesFactory implements Factory<AdView> {
  private final AdsModule module;
  private final Provider<Boolean> isPremiumUserProvider;

  /**
   * These asserts do nothing unless assertions are enabled at runtime.
   */
  public AdsModule_AdViewImagesFactory(AdsModule module, Provider<Boolean> isPremiumUserProvider) {  
    assert module != null;
    this.module = module;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  @Nullable
  @Override
  public final AdView get() {
    return module.adViewImages(isPremiumUserProvider.get());
  }

  public static Factory<AdView> create(AdsModule module, Provider<Boolean> isPremiumUserProvider) {  
    return new AdsModule_AdViewImagesFactory(module, isPremiumUserProvider);
  }

  /**
   * Lets callers invoke adViewImages directly with a boolean instead of a Provider.
   */
  public static AdView proxyAdViewImages(AdsModule instance, boolean isPremiumUser) {
    return instance.adViewImages(isPremiumUser);
  }
}
