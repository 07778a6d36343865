/*
 * Loads Facebook native ads with two test devices registered, and binds a loaded ad's media,
 * images, texts and call to action into a layout by view id before registering that layout for ad
 * clicks. Both methods are static and the private constructor keeps the class from being
 * instantiated.
 */
package com.tools.screenshot.ads.utils;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.StringUtils;

public final class FacebookAdUtils {

    /**
     * Test devices are registered before loadAd, so that requests from those devices are served as
     * test ads.
     */
    public static void loadAd(@NonNull NativeAd nativeAd) {
        AdSettings.addTestDevice("abe0d3d4402db387698a4a7596291143");
        AdSettings.addTestDevice("7bedabd2aebbd25f46e199e4497bd1ec");

        nativeAd.loadAd();
    }

    /**
     * Only the media view is optional; if any of the text views is missing, setText throws
     * NullPointerException.
     */
    public static void render(@NonNull NativeAd nativeAd, @NonNull View view) {
        MediaView mediaView = (MediaView) view.findViewById(R.id.media_view);
        if (mediaView != null) {
            mediaView.setNativeAd(nativeAd);
        }

        ImageView icon = (ImageView) view.findViewById(R.id.native_ad_icon);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), icon);

        ImageView adChoicesIcon = (ImageView) view.findViewById(R.id.native_ad_choices_icon);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdChoicesIcon(), adChoicesIcon);

        TextView adTitle = (TextView) view.findViewById(R.id.native_ad_title);
        String title = nativeAd.getAdTitle();
        adTitle.setText(title);

        TextView adSubtitle = (TextView) view.findViewById(R.id.native_ad_subtitle);
        String subtitle = nativeAd.getAdSubtitle();
        // An empty subtitle falls back to the title: subtitle "" with title "Sale" shows "Sale".
        // The social context line below uses the same fallback.
        adSubtitle.setText(StringUtils.isEmpty(subtitle) ? title : subtitle);

        TextView adSocialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
        String socialContext = nativeAd.getAdSocialContext();
        adSocialContext.setText(StringUtils.isEmpty(socialContext) ? title : socialContext);

        TextView adCallToAction = (TextView) view.findViewById(R.id.native_ad_call_to_action);
        adCallToAction.setText(nativeAd.getAdCallToAction());

        // This runs last, after every field is filled, so the whole view becomes clickable for
        // this ad; NativeAdFragment.onDestroy undoes it with unregisterView.
        nativeAd.registerViewForInteraction(view);
    }

    private FacebookAdUtils() {
    }
}
