// Stand-in for the Google Mobile Ads AdListener: the callbacks of the plain stand-in ad network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
