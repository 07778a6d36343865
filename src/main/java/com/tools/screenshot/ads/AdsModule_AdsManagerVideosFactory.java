/*
 * Supplies the videos-screen AdsManager by pairing Analytics with a banner AdView. Each get()
 * reads both providers afresh and passes them to the static AdsModule.provideVideosAdsManager, so
 * nothing is reused between calls. create wraps the constructor. proxyAdsManagerVideos forwards
 * values the caller already holds.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerVideosFactory implements Factory<AdsManager> {

	private final AdsModule adsModule;

	private final Provider<Analytics> analytics;

	private final Provider<AdView> adView;

	public AdsModule_AdsManagerVideosFactory(
			AdsModule adsModule,
			Provider<Analytics> analyticsProvider,
			Provider<AdView> adViewProvider) {
		// These asserts are checked only with assertions enabled; without them, a null provider
		// fails only once get() uses it.
		assert adsModule != null;
		this.adsModule = adsModule;
		assert analyticsProvider != null;
		this.analytics = analyticsProvider;
		assert adViewProvider != null;
		this.adView = adViewProvider;
	}

	@Nullable
	@Override
	public final AdsManager get() {
		// Analytics is obtained before the AdView, following Java's left-to-right argument
		// evaluation.
		return AdsModule.provideVideosAdsManager(analytics.get(), adView.get());
	}

	public static Factory<AdsManager> create(
			AdsModule adsModule,
			Provider<Analytics> analytics,
			Provider<AdView> adView) {
		return new AdsModule_AdsManagerVideosFactory(adsModule, analytics, adView);
	}

	public static AdsManager proxyAdsManagerVideos(
			AdsModule instance, Analytics analytics, AdView adView) {
		return AdsModule.provideVideosAdsManager(analytics, adView);
	}
}
