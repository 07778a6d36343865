/*
 * Loads one ad for a screen by walking a fallback chain: a Facebook native ad first, then a Google
 * interstitial, a native express view and finally a banner, moving on whenever an ad is absent or
 * fails. loadAd creates a MessageHandler and posts the first step after 500 ms. Each step runs in
 * handleMessage and posts the next one as a new message, while the Facebook failure callback
 * onError posts the interstitial step. The handler holds the manager weakly and the manager holds
 * its Listener weakly. Outcomes reach the Listener through notifyAdLoaded and
 * notifyAdFailedToLoad, and Analytics records each failure and each Facebook click.
 */
package com.tools.screenshot.ads;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tools.screenshot.ads.utils.FacebookAdUtils;
import com.tools.screenshot.ads.utils.GoogleAdUtils;
import com.tools.screenshot.analytics.Analytics;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Contains all ads that controlled by {@link AdsModule}
 * This manager will load fallback ads if primary ad failed to load
 */
@SuppressWarnings("unused")
public class AdsManager implements AdListener {

    /**
     * Receives one failure event per failed step, tagged "facebook", "google_interstitial",
     * "google_native_express" or "google_banner" with the ad's id, plus Facebook click events.
     */
    final Analytics analytics;

    /**
     * First step of the chain; when null, loading starts at the interstitial step.
     */
    @Nullable NativeAd nativeAd;
    @Nullable InterstitialAd interstitialAd;
    /**
     * All four constructors set this to null; while it stays null the native express step passes
     * straight on to the banner step.
     */
    @Nullable NativeExpressAdView nativeExpressAdView;
    @Nullable AdView adView;

    /**
     * Created by loadAd, so it is null until loadAd has run; onError and the fallback steps post
     * the next step through this field, which after a repeated loadAd is the newest handler.
     */
    MessageHandler handler;

    /**
     * Held weakly so the manager does not keep the listener alive; once it is collected, every
     * notification and click report is dropped without error.
     */
    @Nullable private WeakReference<Listener> listener;

    /**
     * Each callback receives the SDK object it concerns: the NativeAd, InterstitialAd,
     * NativeExpressAdView or AdView.
     */
    public interface Listener {
        /**
         * Called when an ad is loaded.
         */
        void onAdLoaded(@NonNull Object ad);

        /**
         * Called when an ad has been clicked
         */
        void onAdClicked(@NonNull Object ad);

        /**
         * Called when an ad has failed to load
         */
        void onAdFailedToLoad(@Nullable Object ad);

    }

    /**
     * Interstitial-only manager: with no native ad the chain starts at the interstitial step, and
     * with no native express view or banner it ends after it.
     */
    public AdsManager(@NonNull Analytics analytics, @Nullable InterstitialAd interstitialAd) {
        this(analytics, null, interstitialAd, null);
    }

    public AdsManager(@NonNull Analytics analytics, @Nullable NativeAd nativeAd,
                      @Nullable InterstitialAd interstitialAd) {
        this(analytics, nativeAd, interstitialAd, null);
    }

    /**
     * Stores the supplied ads as the chain's steps; any null ad makes its step pass straight to
     * the next one.
     */
    public AdsManager(@NonNull Analytics analytics, @Nullable NativeAd nativeAd,
                      @Nullable InterstitialAd interstitialAd, @Nullable AdView defaultBanner) {
        this.analytics = analytics;
        this.nativeAd = nativeAd;
        this.interstitialAd = interstitialAd;
        nativeExpressAdView = null;
        adView = defaultBanner;
    }

    /**
     * Banner-only manager: the first three steps find nothing and forward until the banner step
     * loads adView.
     */
    public AdsManager(@NonNull Analytics analytics, @Nullable AdView adView) {
        this(analytics, null, null, adView);
    }

    @Nullable
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Nullable
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Replaces any earlier listener; because it is held weakly, the caller must keep its own
     * strong reference for callbacks to arrive.
     */
    public void setListener(@NonNull Listener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Starts the chain. The no-argument Handler constructor binds the handler to the calling
     * thread's Looper, so every step and every post runs on that thread, which therefore must have
     * a Looper.
     */
    @UiThread
    public void loadAd() {
        handler = new MessageHandler(this);
        // TimeUnit.MILLISECONDS.toMillis(500) is 500, so the first step runs half a second after
        // this call; calling loadAd again posts another primary step on a fresh handler.
        handler.sendEmptyMessageDelayed(MessageHandler.LOAD_PRIMARY_AD, TimeUnit.MILLISECONDS.toMillis(500));
    }

    /**
     * Call this in the parent Activity's onPause()/ parent Fragment's onPause
     */
    public void pause() {
        // Only the view-based ads have pause and resume; the native and interstitial ads are not
        // touched here or in resume.
        if (nativeExpressAdView != null) {
            nativeExpressAdView.pause();
        }
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Call this in the parent Activity's onResume()/ parent Fragment's onResume
     */
    public void resume() {
        if (nativeExpressAdView != null) {
            nativeExpressAdView.resume();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Call this in the parent Activity's onDestroy()/ parent Fragment's onDestroy()
     */
    public void destroy() {
        // Releases the native ad and both views if they were supplied.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (nativeExpressAdView != null) {
            nativeExpressAdView.destroy();
        }

        if (adView != null) {
            // Any exception from AdView.destroy is logged at debug level and swallowed, so destroy
            // returns normally.
            try{
                adView.destroy();
            } catch (Exception e) {
                Timber.d(e);
            }
        }
    }

    /**
     * Facebook failure callback for nativeAd, registered in the primary step. It ignores both
     * arguments, reports nativeAd to the listener, logs the failure under "facebook" and posts the
     * interstitial step without delay. When nativeAd is null nothing happens and the chain stops.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        // Facebook ad
        if (nativeAd != null) {
            Timber.d("failed to load facebook ad=%s", nativeAd.getPlacementId());
            notifyAdFailedToLoad(nativeAd);

            analytics.logAdLoadFailure("facebook", nativeAd.getPlacementId());

            handler.sendEmptyMessage(MessageHandler.LOAD_FALLBACK_INTERSTITIAL_AD);
        }
    }

    /**
     * Forwards the Facebook load result; the chain stops here because no further step is posted.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        // Facebook Ad
        notifyAdLoaded(nativeAd);
    }

    /**
     * The click reaches analytics only when a live listener exists, so clicks with no listener go
     * unrecorded.
     */
    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        // Facebook ad
        if (nativeAd != null && listener != null && listener.get() != null) {
            listener.get().onAdClicked(nativeAd);
            analytics.logAdClick("facebook", nativeAd.getPlacementId());
        }
    }

    @Nullable
    public NativeExpressAdView getNativeExpressAdView() {
        return nativeExpressAdView;
    }

    /**
     * Static, so it holds no implicit reference to the manager; the weak managerRef lets the
     * manager be collected while messages are still queued. Each message code is one step of the
     * chain, in numeric order.
     */
    static final class MessageHandler extends Handler {

        static final int LOAD_PRIMARY_AD = 1;
        static final int LOAD_FALLBACK_INTERSTITIAL_AD = 2;
        static final int LOAD_FALLBACK_NATIVE_EXPRESS_AD = 3;
        static final int LOAD_FALLBACK_BANNER_AD = 4;

        private final WeakReference<AdsManager> managerRef;

        MessageHandler(@NonNull AdsManager manager) {
            managerRef = new WeakReference<>(manager);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            final AdsManager manager = managerRef.get();
            // If the manager was collected, the message is ignored and the chain stops with no
            // callbacks.
            if (manager == null) {
                return;
            }
            switch (msg.what) {
                case LOAD_PRIMARY_AD: {
                    // The manager is registered as Facebook listener before loading so onError or
                    // onAdLoaded comes back to it; with no native ad the interstitial step is
                    // posted at once.
                    if (manager.nativeAd != null) {
                        manager.nativeAd.setAdListener(manager);
                        FacebookAdUtils.loadAd(manager.nativeAd);
                    } else {
                        manager.handler.sendEmptyMessage(LOAD_FALLBACK_INTERSTITIAL_AD);
                    }
                } break;
                case LOAD_FALLBACK_INTERSTITIAL_AD: {
                    if (manager.interstitialAd == null) {
                        manager.handler.sendEmptyMessage(LOAD_FALLBACK_NATIVE_EXPRESS_AD);
                    } else {
                        // The listener is set before loadAd so both callbacks are caught. Success
                        // ends the chain with the interstitial loaded but not shown; callers reach
                        // it through getInterstitialAd.
                        manager.interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);

                                // The field is rechecked inside the callback because it is not
                                // final; if it has become null, the failure is neither reported
                                // nor followed by a fallback.
                                if (manager.interstitialAd != null) {
                                    Timber.d("failed to load interstital ad=%s", manager.interstitialAd.getAdUnitId());
                                    manager.notifyAdFailedToLoad(manager.interstitialAd);

                                    manager.analytics.logAdLoadFailure("google_interstitial", manager.interstitialAd.getAdUnitId());

                                    // Load fallback
                                    manager.handler.sendEmptyMessage(LOAD_FALLBACK_NATIVE_EXPRESS_AD);
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();

                                manager.notifyAdLoaded(manager.interstitialAd);
                            }
                        });
                        manager.interstitialAd.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
                    }
                } break;
                case LOAD_FALLBACK_NATIVE_EXPRESS_AD: {
                    if (manager.nativeExpressAdView == null) {
                        manager.handler.sendEmptyMessage(LOAD_FALLBACK_BANNER_AD);
                    } else {
                        // Success notifies the listener; a failure is reported, logged as
                        // "google_native_express" and followed by the banner step.
                        manager.nativeExpressAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);

                                if (manager.nativeExpressAdView != null) {
                                    Timber.d("failed to load native express ad=%s", manager.nativeExpressAdView.getAdUnitId());
                                    manager.notifyAdFailedToLoad(manager.nativeExpressAdView);

                                    manager.analytics.logAdLoadFailure("google_native_express", manager.nativeExpressAdView.getAdUnitId());

                                    // Load fallback
                                    manager.handler.sendEmptyMessage(LOAD_FALLBACK_BANNER_AD);
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();

                                manager.notifyAdLoaded(manager.nativeExpressAdView);
                            }
                        });

                        // A loadAd exception is logged and treated as a failure for the chain by
                        // posting the banner step, but the listener is not told and analytics
                        // records nothing.
                        try {
                            manager.nativeExpressAdView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
                        } catch (Exception e) {
                            Timber.e(e);
                            manager.handler.sendEmptyMessage(LOAD_FALLBACK_BANNER_AD);
                        }
                    }
                } break;
                // Last step: a failure is reported and logged with no further fallback, and when
                // adView is null the chain ends with no callback at all.
                case LOAD_FALLBACK_BANNER_AD: {
                    if (manager.adView != null) {
                        manager.adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);

                                if (manager.adView != null) {
                                    Timber.d("failed to load google banner ad=%s", manager.adView.getAdUnitId());
                                    manager.notifyAdFailedToLoad(manager.adView);

                                    manager.analytics.logAdLoadFailure("google_banner", manager.adView.getAdUnitId());
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();

                                manager.notifyAdLoaded(manager.adView);
                            }
                        });

                        // An exception here is only logged: no listener call, no analytics and no
                        // further step.
                        try {
                            manager.adView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                } break;
                // Unknown message codes are ignored.
                default:break;
            }
        }
    }

    /**
     * Delivers only while a listener is set and not yet collected; otherwise the event is lost.
     */
    final void notifyAdLoaded(Object ad) {
        if (listener != null && listener.get() != null) {
            listener.get().onAdLoaded(ad);
        }
    }

    /**
     * Follows the same rule as notifyAdLoaded: dropped silently when no live listener exists.
     */
    final void notifyAdFailedToLoad(Object ad) {
        if (listener != null && listener.get() != null) {
            listener.get().onAdFailedToLoad(ad);
        }
    }
}
