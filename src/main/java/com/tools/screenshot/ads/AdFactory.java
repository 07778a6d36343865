/*
 * Supplies the native ad used by the overlay trigger, declared never to be null.
 */
package com.tools.screenshot.ads;

import android.support.annotation.NonNull;

import com.tools.screenshot.ads.nativeads.AppNativeAd;

public interface AdFactory {

    @NonNull AppNativeAd createOverlayTriggerNativeAd();

}
