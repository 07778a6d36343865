// Stand-in for the Facebook Audience Network AdError: the stand-in ad network never fails a load,
// so no error is ever made.
package com.facebook.ads;

public final class AdError {
    private AdError() {
    }
}
