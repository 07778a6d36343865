/*
 * Builds the trimmer AdsManager from Analytics and an InterstitialAd, while also holding a
 * NativeAd provider. get() reads analytics into a local, then the native ad, then the interstitial
 * ad, and passes only analytics and the interstitial to AdsModule.provideTrimmerAdsManager.
 * proxyAdsManagerTrimmer accepts a NativeAd too but does not forward it, so both paths build the
 * manager from the same two values.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerTrimmerFactory implements Factory<AdsManager> {

	private final AdsModule adsModule;

	private final Provider<Analytics> analytics;

	private final Provider<NativeAd> nativeAd;

	private final Provider<InterstitialAd> interstitialAd;

	public AdsModule_AdsManagerTrimmerFactory(
			AdsModule adsModule,
			Provider<Analytics> analyticsProvider,
			Provider<NativeAd> nativeAdProvider,
			Provider<InterstitialAd> interstitialAdProvider) {
		assert adsModule != null;
		this.adsModule = adsModule;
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
		// Reading analytics into a local first keeps it ahead of the native-ad request, so each
		// call asks the providers in the order analytics, native ad, interstitial.
		Analytics currentAnalytics = analytics.get();
		// The native ad is resolved but not passed on.
		nativeAd.get();
		return AdsModule.provideTrimmerAdsManager(currentAnalytics, interstitialAd.get());
	}

	public static Factory<AdsManager> create(
			AdsModule adsModule,
			Provider<Analytics> analytics,
			Provider<NativeAd> nativeAd,
			Provider<InterstitialAd> interstitialAd) {
		return new AdsModule_AdsManagerTrimmerFactory(adsModule, analytics, nativeAd, interstitialAd);
	}

	public static AdsManager proxyAdsManagerTrimmer(
			AdsModule instance, Analytics analytics, NativeAd nativeAd, InterstitialAd interstitialAd) {
		// Only analytics and interstitialAd reach the static method; the nativeAd argument has no
		// effect on the result.
		return AdsModule.provideTrimmerAdsManager(analytics, interstitialAd);
	}
}
