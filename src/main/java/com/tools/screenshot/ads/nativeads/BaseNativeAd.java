package com.tools.screenshot.ads.nativeads;

import android.os.Handler;
import android.support.annotation.Nullable;

import java.util.concurrent.TimeUnit;

/**
 * Holds the listener and the loading, clicked and loaded flags that subclasses update from their
 * network callbacks.
 */
abstract class BaseNativeAd implements AppNativeAd {
    @Nullable
    Listener listener;

    boolean loading = false;
    boolean clicked = false;
    boolean loaded = false;

    BaseNativeAd() {
    }

    /**
     * Issues the actual network request; it runs on the thread of the Handler created in loadAd.
     */
    abstract void requestAd();

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isClicked() {
        return clicked;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void loadAd() {
        // The actual request is issued one second later
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAd();
                // Set after requestAd, so a callback that arrives synchronously and clears loading
                // is overwritten back to true.
                loading = true;
            }
        }, TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS));
    }

    @Override
    public void destroy() {
        // Resets every flag, so a destroyed ad reports itself as neither loading, clicked nor
        // loaded.
        loading = false;
        clicked = false;
        loaded = false;
    }
}
