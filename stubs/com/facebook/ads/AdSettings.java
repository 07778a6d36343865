// Stand-in for the Facebook Audience Network AdSettings: the stand-in ad network serves only
// placeholder ads, so test devices change nothing.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
