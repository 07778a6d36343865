// Stand-in for the Google Mobile Ads banner AdView: a plain placeholder banner showing "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The placeholder banner sizes itself to its text. */
    public void setAdSize(AdSize adSize) {
    }
}
