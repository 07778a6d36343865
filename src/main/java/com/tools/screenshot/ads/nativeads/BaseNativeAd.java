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

    @Nullable
    private Handler handler;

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
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before requestAd, so a callback that arrives synchronously and clears loading
                // is not overwritten.
                loading = true;
                requestAd();
            }
        }, TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS));
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Resets every flag, so a destroyed ad reports itself as neither loading, clicked nor
        // loaded.
        loading = false;
        clicked = false;
        loaded = false;
    }
}
