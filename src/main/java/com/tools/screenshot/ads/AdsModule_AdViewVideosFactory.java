package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the banner AdView for the videos screen by delegating to adViewVideos on the module
 * instance. A fresh provider read happens on every get(), so nothing is cached here.
 */
public final class AdsModule_AdViewVideosFactory implements Factory<AdView> {

	private final AdsModule adsModule;

	private final Provider<Boolean> isPremiumUser;

	public AdsModule_AdViewVideosFactory(
			AdsModule adsModule, Provider<Boolean> isPremiumUserProvider) {
		assert adsModule != null;
		this.adsModule = adsModule;
		assert isPremiumUserProvider != null;
		this.isPremiumUser = isPremiumUserProvider;
	}

	@Nullable
	@Override
	public final AdView get() {
		// The premium flag is read at call time, so a change in the flag affects the next get();
		// the result may be null.
		return adsModule.adViewVideos(isPremiumUser.get());
	}

	public static Factory<AdView> create(
			AdsModule adsModule, Provider<Boolean> isPremiumUser) {
		return new AdsModule_AdViewVideosFactory(adsModule, isPremiumUser);
	}

	public static AdView proxyAdViewVideos(
			AdsModule instance, boolean isPremiumUser) {
		return instance.adViewVideos(isPremiumUser);
	}
}
