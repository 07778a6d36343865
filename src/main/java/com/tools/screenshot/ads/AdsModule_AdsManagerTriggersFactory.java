/*
 * Builds the triggers AdsManager from the premium flag, Analytics, a NativeAd and an
 * InterstitialAd. Each get() reads all four providers anew and passes their values to the static
 * AdsModule.provideTriggersAdsManager, caching nothing. Here the native ad comes before the
 * interstitial in the fields, the constructor, create and the static call, unlike the image-slider
 * factory, so arguments must be matched by position with care. proxyAdsManagerTriggers forwards
 * plain values, with the flag as a primitive boolean.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerTriggersFactory implements Factory<AdsManager> {

	private final AdsModule adsModule;

	/**
	 * The flag is read on each get(), so the premium state in effect at call time is what reaches
	 * the manager.
	 */
	private final Provider<Boolean> isPremiumUser;

	private final Provider<Analytics> analytics;

	private final Provider<NativeAd> nativeAd;

	private final Provider<InterstitialAd> interstitialAd;

	public AdsModule_AdsManagerTriggersFactory(
			AdsModule adsModule,
			Provider<Boolean> isPremiumUser,
			Provider<Analytics> analyticsProvider,
			Provider<NativeAd> nativeAdProvider,
			Provider<InterstitialAd> interstitialAdProvider) {
		assert adsModule != null;
		this.adsModule = adsModule;
		assert isPremiumUser != null;
		this.isPremiumUser = isPremiumUser;
		assert analyticsProvider != null;
		this.analytics = analyticsProvider;
		assert nativeAdProvider != null;
		this.nativeAd = nativeAdProvider;
		assert interstitialAdProvider != null;
		this.interstitialAd = interstitialAdProvider;
	}

	@Nullable
	@Override
	public final AdsManager get() {
		// All four providers are asked before the call, in the order premium flag, analytics,
		// native ad, interstitial ad, even when the flag's value would leave some ads unneeded.
		return AdsModule.provideTriggersAdsManager(
				isPremiumUser.get(), analytics.get(), nativeAd.get(), interstitialAd.get());
	}

	public static Factory<AdsManager> create(
			AdsModule adsModule,
			Provider<Boolean> isPremiumUser,
			Provider<Analytics> analytics,
			Provider<NativeAd> nativeAd,
			Provider<InterstitialAd> interstitialAd) {
		return new AdsModule_AdsManagerTriggersFactory(
				adsModule, isPremiumUser, analytics, nativeAd, interstitialAd);
	}

	public static AdsManager proxyAdsManagerTriggers(
			AdsModule instance,
			boolean isPremiumUser,
			Analytics analytics,
			NativeAd nativeAd,
			InterstitialAd interstitialAd) {
		return AdsModule.provideTriggersAdsManager(isPremiumUser, analytics, nativeAd, interstitialAd);
	}
}
