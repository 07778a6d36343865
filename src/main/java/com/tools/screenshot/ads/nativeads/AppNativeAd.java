package com.tools.screenshot.ads.nativeads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

/**
 * A native ad seen through the app's own API, so screens are not tied to one ad network.
 */
public interface AppNativeAd {

    void setListener(@Nullable Listener listener);

    boolean isLoading();

    boolean isClicked();

    boolean isLoaded();

    void render(View view);

    void loadAdIcon(@NonNull ImageView imageView);

    void loadAd();

    void pause();

    void resume();

    void destroy();

    void registerView(@NonNull View view);

    void unregisterView();

    /**
     * Callbacks always receive the ad that raised them, so one listener can serve several ads.
     */
    interface Listener {
        void onAdLoaded(@NonNull AppNativeAd appNativeAd);

        void onAdFailedToLoad(@NonNull AppNativeAd appNativeAd);

        void onAdClicked(@NonNull AppNativeAd appNativeAd);
    }
}
