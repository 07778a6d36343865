package com.tools.screenshot.ads.nativeads;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.StringUtils;

import dagger.internal.Preconditions;

import timber.log.Timber;

/**
 * Wraps a Facebook NativeAd and keeps the state flags of the base class in step with the SDK
 * callbacks.
 */
public class FacebookNativeAd extends BaseNativeAd implements AdListener {
    @NonNull
    private final NativeAd nativeAd;

    public FacebookNativeAd(@NonNull NativeAd nativeAd) {
        super();
        Preconditions.checkNotNull(nativeAd);
        this.nativeAd = nativeAd;
        // Registers itself as the SDK listener, so the flags change only through the callbacks
        // below.
        this.nativeAd.setAdListener(this);
    }

    @Override
    public boolean isLoaded() {
        // Asks the SDK directly instead of reading the base class's loaded flag.
        return nativeAd.isAdLoaded();
    }

    @Override
    public void render(View nativeAdLayout) {
        // A layout without a media view is allowed; it is just skipped.
        MediaView nativeAdMedia = (MediaView) nativeAdLayout.findViewById(R.id.media_view);
        if (nativeAdMedia != null) {
            nativeAdMedia.setNativeAd(nativeAd);
        }

        // The icon, title, subtitle, social context and call-to-action views must exist in the
        // layout, or the calls below fail on null.
        ImageView nativeAdIcon = (ImageView) nativeAdLayout.findViewById(R.id.native_ad_icon);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        ImageView nativeAdChoicesIcon = (ImageView) nativeAdLayout.findViewById(R.id.native_ad_choices_icon);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdChoicesIcon(), nativeAdChoicesIcon);

        TextView nativeAdTitle = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
        String nativeAdTitleText = nativeAd.getAdTitle();
        nativeAdTitle.setText(nativeAdTitleText);

        TextView nativeAdSubtitle = (TextView) nativeAdLayout.findViewById(R.id.native_ad_subtitle);
        String nativeAdSubTitleText = nativeAd.getAdSubtitle();
        // An empty subtitle falls back to the title, so the line is never left blank.
        nativeAdSubtitle.setText(StringUtils.isEmpty(nativeAdSubTitleText) ? nativeAdTitleText : nativeAdSubTitleText);

        TextView nativeAdSocialContext = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
        String nativeAdSocialContextText = nativeAd.getAdSocialContext();
        // An empty social context also falls back to the title.
        nativeAdSocialContext.setText(StringUtils.isEmpty(nativeAdSocialContextText) ? nativeAdTitleText : nativeAdSocialContextText);

        TextView nativeAdCallToAction = (TextView) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Registering last makes the filled layout clickable for the ad.
        registerView(nativeAdLayout);
    }

    @Override
    public void loadAdIcon(@NonNull ImageView nativeAdIcon) {
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
        Timber.d("loading native ad icon=%s into imageView=%s", nativeAd.getAdIcon(), nativeAdIcon);
    }

    @Override
    public void unregisterView() {
        nativeAd.unregisterView();
    }

    @Override
    public void registerView(@NonNull View view) {
        nativeAd.registerViewForInteraction(view);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load clears loading but leaves loaded as it was.
        loading = false;
        if (listener != null) {
            listener.onAdFailedToLoad(this);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Sets loaded before loading is cleared, so isLoading and isLoaded are not both false
        // during the listener call.
        loaded = true;
        loading = false;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        clicked = true;
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void destroy() {
        // Frees the SDK ad first, then resets the shared flags.
        nativeAd.destroy();
        super.destroy();
    }

    @Override
    void requestAd() {
        nativeAd.loadAd();
    }
}
