package com.tools.screenshot.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.ads.nativeads.AppNativeAd;
import com.tools.screenshot.ads.nativeads.FacebookNativeAd;

final class FacebookAdFactory implements AdFactory {
    private final Context appContext;

    FacebookAdFactory(Context context) {
        // Keeps the application context rather than the caller's, so the ad does not hold an
        // activity alive.
        appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public AppNativeAd createOverlayTriggerNativeAd() {
        // Each call builds a new, unloaded ad; the caller must call loadAd and later destroy.
        NativeAd nativeAd = new NativeAd(appContext, "YOUR_PLACEMENT_ID");
        return new FacebookNativeAd(nativeAd);
    }
}
