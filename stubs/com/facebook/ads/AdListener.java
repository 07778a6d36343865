// Stand-in for the Facebook Audience Network AdListener: the callbacks of the plain stand-in ad
// network.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
