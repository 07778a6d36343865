// Stand-in for the Facebook Audience Network NativeAd: each load answers at once, on the caller's
// (main) thread, with a placeholder ad whose texts are placeholders and whose images are plain
// grey; nothing is fetched. A click on the registered view is reported to the listener.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;
    private boolean loaded;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** A placeholder image; it has nothing to download. */
    public static class Image {
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image != null && imageView != null) {
            imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /**
     * Never calls onError; the real ad reports failed loads through it.
     */
    @Override
    public void loadAd() {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public Image getAdIcon() {
        return new Image();
    }

    public Image getAdChoicesIcon() {
        return new Image();
    }

    public String getAdTitle() {
        return "Ad title";
    }

    public String getAdSubtitle() {
        return "Ad subtitle";
    }

    public String getAdSocialContext() {
        return "Ad social context";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public void registerViewForInteraction(View view) {
        unregisterView();
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    @Override
    public void destroy() {
        unregisterView();
        adListener = null;
        loaded = false;
    }
}
