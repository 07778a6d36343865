/*
 * Supplies the AdsManager binding for the home drawer from an Analytics provider and a NativeAd
 * provider. get() asks each provider for a value, analytics first, so any work those providers do
 * still happens on every call, yet the result is null. proxyAdsManagerHomeDrawer returns null
 * without touching its arguments. The injected module is stored but neither path calls it.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerHomeDrawerFactory implements Factory<AdsManager> {

	private final AdsModule adsModule;

	private final Provider<Analytics> analytics;

	private final Provider<NativeAd> nativeAd;

	public AdsModule_AdsManagerHomeDrawerFactory(
			AdsModule adsModule,
			Provider<Analytics> analyticsProvider,
			Provider<NativeAd> nativeAdProvider) {
		assert adsModule != null;
		this.adsModule = adsModule;
		assert analyticsProvider != null;
		this.analytics = analyticsProvider;
		assert nativeAdProvider != null;
		this.nativeAd = nativeAdProvider;
	}

	@Nullable
	@Override
	public final AdsManager get() {
		// The dependencies are still resolved, but no manager is provided.
		analytics.get();
		nativeAd.get();
		return null;
	}

	public static Factory<AdsManager> create(
			AdsModule adsModule,
			Provider<Analytics> analytics,
			Provider<NativeAd> nativeAd) {
		return new AdsModule_AdsManagerHomeDrawerFactory(adsModule, analytics, nativeAd);
	}

	public static AdsManager proxyAdsManagerHomeDrawer(
			AdsModule instance, Analytics analytics, NativeAd nativeAd) {
		// The arguments are ignored, so the return value does not depend on what the caller passes
		// in.
		return null;
	}
}
