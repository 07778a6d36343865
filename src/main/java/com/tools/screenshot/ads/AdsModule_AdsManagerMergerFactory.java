/*
 * Adapts the static AdsModule.provideMergerAdsManager into a Factory for the merger screen. Each
 * get() reads a fresh Analytics and InterstitialAd and forwards both, so results are never reused
 * across calls. create builds the same object as the constructor. proxyAdsManagerMerger calls the
 * static method with values the caller supplies.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerMergerFactory implements Factory<AdsManager> {

	private final AdsModule adsModule;

	private final Provider<Analytics> analytics;

	private final Provider<InterstitialAd> interstitialAd;

	public AdsModule_AdsManagerMergerFactory(
			AdsModule adsModule,
			Provider<Analytics> analyticsProvider,
			Provider<InterstitialAd> interstitialAdProvider) {
		// With assertions disabled, a null provider is accepted here and throws a
		// NullPointerException only when get() calls it.
		assert adsModule != null;
		this.adsModule = adsModule;
		assert analyticsProvider != null;
		this.analytics = analyticsProvider;
		assert interstitialAdProvider != null;
		this.interstitialAd = interstitialAdProvider;
	}

	@Nullable
	@Override
	public final AdsManager get() {
		// Arguments are evaluated left to right, so analytics is obtained before the interstitial
		// ad on each call.
		return AdsModule.provideMergerAdsManager(analytics.get(), interstitialAd.get());
	}

	public static Factory<AdsManager> create(
			AdsModule adsModule,
			Provider<Analytics> analytics,
			Provider<InterstitialAd> interstitialAd) {
		return new AdsModule_AdsManagerMergerFactory(adsModule, analytics, interstitialAd);
	}

	public static AdsManager proxyAdsManagerMerger(
			AdsModule instance, Analytics analytics, InterstitialAd interstitialAd) {
		return AdsModule.provideMergerAdsManager(analytics, interstitialAd);
	}
}
