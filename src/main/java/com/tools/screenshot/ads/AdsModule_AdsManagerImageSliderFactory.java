/*
 * Builds the image-slider AdsManager from five inputs: the premium flag, Analytics, a banner
 * AdView, an InterstitialAd and a NativeAd. Each get() reads all five providers afresh and passes
 * their values to the static AdsModule.provideImageSliderAdsManager; nothing is cached between
 * calls. The constructor and create take the providers in the same order as that method's
 * parameters. proxyAdsManagerImageSlider skips the providers and forwards plain values, with the
 * premium flag as a primitive boolean.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerImageSliderFactory implements Factory<AdsManager> {

	private final AdsModule adsModule;

	/**
	 * This flag is read on every get(), so a change in premium status between calls is seen by the
	 * next manager built.
	 */
	private final Provider<Boolean> isPremiumUser;

	private final Provider<Analytics> analytics;

	private final Provider<AdView> adView;

	private final Provider<InterstitialAd> interstitialAd;

	private final Provider<NativeAd> nativeAd;

	public AdsModule_AdsManagerImageSliderFactory(
			AdsModule adsModule,
			Provider<Boolean> isPremiumUser,
			Provider<Analytics> analyticsProvider,
			Provider<AdView> adViewProvider,
			Provider<InterstitialAd> interstitialAdProvider,
			Provider<NativeAd> nativeAdProvider) {
		assert adsModule != null;
		this.adsModule = adsModule;
		assert isPremiumUser != null;
		this.isPremiumUser = isPremiumUser;
		assert analyticsProvider != null;
		this.analytics = analyticsProvider;
		assert adViewProvider != null;
		this.adView = adViewProvider;
		assert interstitialAdProvider != null;
		this.interstitialAd = interstitialAdProvider;
		assert nativeAdProvider != null;
		this.nativeAd = nativeAdProvider;
	}

	@Nullable
	@Override
	public final AdsManager get() {
		// Every argument is evaluated before the call, so all five providers are asked in order,
		// from premium flag to native ad, whatever the flag's value. For example, for a premium
		// user the AdView, interstitial and native ad are still built.
		return AdsModule.provideImageSliderAdsManager(
				isPremiumUser.get(), analytics.get(), adView.get(), interstitialAd.get(), nativeAd.get());
	}

	public static Factory<AdsManager> create(
			AdsModule adsModule,
			Provider<Boolean> isPremiumUser,
			Provider<Analytics> analytics,
			Provider<AdView> adView,
			Provider<InterstitialAd> interstitialAd,
			Provider<NativeAd> nativeAd) {
		return new AdsModule_AdsManagerImageSliderFactory(
				adsModule, isPremiumUser, analytics, adView, interstitialAd, nativeAd);
	}

	public static AdsManager proxyAdsManagerImageSlider(
			AdsModule instance,
			boolean isPremiumUser,
			Analytics analytics,
			AdView adView,
			InterstitialAd interstitialAd,
			NativeAd nativeAd) {
		return AdsModule.provideImageSliderAdsManager(isPremiumUser, analytics, adView, interstitialAd, nativeAd);
	}
}
