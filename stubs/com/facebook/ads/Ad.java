// Stand-in for the Facebook Audience Network Ad: an ad of the plain stand-in ad network.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    void destroy();
}
