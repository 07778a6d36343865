/*
 * Dagger module that builds the ad objects and AdsManager instances the app injects, each bound
 * under a @Named key. Ad providers use the placement or ad-unit string both as the key and as the
 * id the SDK loads. Manager providers pull those named ads back in and combine them into
 * AdsManager chains keyed by the MANAGER_* constants. Ad providers and the two multi-ad managers
 * return null for premium users, and the single-ad managers return null when their ad is null. The
 * instance providers other than adFactory hand the Activity from the one-argument constructor to
 * the ad SDKs, so they need the module built with an Activity.
 */
package com.tools.screenshot.ads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.nativeads.AppNativeAd;
import com.tools.screenshot.ads.nativeads.FacebookNativeAd;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.billing.IsPremiumUser;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
@SuppressWarnings("unused")
public class AdsModule {

    /**
     * Null when the module is built with the no-argument constructor; only adFactory substitutes
     * the injected Context.
     */
    private Activity activity;

    /**
     * Serves both as the Facebook placement id for the overlay native ad and as its binding key.
     */
    public static final String PLACEMENT_ID_OVERLAY_TRIGGER = "YOUR_FACEBOOK_PLACEMENT_ID_15";
    /**
     * Holds the same string that names the nativeAdWidgetActivity binding, so it can be used as
     * that key.
     */
    public static final String PLACEMENT_ID_WIDGET_ACTIVITY = "YOUR_FACEBOOK_PLACEMENT_ID_5";

    /**
     * Keys for AdsManager bindings; each provider below that carries one of these keys builds a
     * manager from named ads.
     */
    public static final String MANAGER_TRIGGERS = "MANAGER_TRIGGERS";
    public static final String MANAGER_IMAGE_SLIDER = "MANAGER_IMAGE_SLIDER";
    public static final String MANAGER_IMAGES = "MANAGER_IMAGES";
    public static final String MANAGER_VIDEOS = "MANAGER_VIDEOS";
    public static final String MANAGER_PLAYER = "MANAGER_PLAYER";
    public static final String MANAGER_TRIMMER = "MANAGER_TRIMMER";
    public static final String MANAGER_CROPPER = "MANAGER_CROPPER";
    public static final String MANAGER_MERGER = "MANAGER_MERGER";
    public static final String MANAGER_CANVAS = "MANAGER_CANVAS";
    public static final String MANAGER_STICKERS = "MANAGER_STICKERS";
    public static final String MANAGER_FILTERS = "MANAGER_FILTERS";
    public static final String MANAGER_BROWSER = "MANAGER_BROWSER";
    public static final String MANAGER_SETTINGS = "MANAGER_SETTINGS";
    public static final String MANAGER_HOME_DRAWER = "MANAGER_HOME_DRAWER";

    /**
     * Leaves activity null; in that state only the static providers and adFactory can run without
     * using a null Activity.
     */
    public AdsModule() {
    }

    public AdsModule(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Static, so it needs no Activity and builds the ad from the injected Context. An ad exists
     * only for a free user while recording: premium false and RECORD_STATUS true yield a
     * FacebookNativeAd wrapping a new NativeAd, and any other combination yields null.
     */
    @Provides
    @Named(PLACEMENT_ID_OVERLAY_TRIGGER)
    @Nullable
    static AppNativeAd provideOverlayTriggerNativeAd(Context context, @IsPremiumUser boolean isPremiumUser,
                                                     @Named("RECORD_STATUS") boolean isRecording) {
        AppNativeAd ad = null;
        if (!isPremiumUser && isRecording) {
            ad = new FacebookNativeAd(new NativeAd(context, PLACEMENT_ID_OVERLAY_TRIGGER));
        }
        return ad;
    }

    /**
     * Banner providers build a fresh SMART_BANNER AdView for free users and return null for
     * premium users; the same string is both the binding key and the ad unit id.
     */
    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_1")
    @Nullable
    final AdView adViewImageSlider(@IsPremiumUser boolean isPremiumUser) {
        AdView adView = null;
        if (!isPremiumUser) {
            adView = createBannerAdView("YOUR_ADMOB_AD_UNIT_ID_1");
        }
        return adView;
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_2")
    @Nullable
    final AdView adViewImages(@IsPremiumUser boolean isPremiumUser) {
        AdView adView = null;
        if (!isPremiumUser) {
            adView = createBannerAdView("YOUR_ADMOB_AD_UNIT_ID_2");
        }
        return adView;
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_3")
    @Nullable
    final AdView adViewVideos(@IsPremiumUser boolean isPremiumUser) {
        AdView adView = null;
        if (!isPremiumUser) {
            adView = createBannerAdView("YOUR_ADMOB_AD_UNIT_ID_3");
        }
        return adView;
    }

    /**
     * Facebook native ad providers each return a new NativeAd for the placement named by their
     * key, or null for premium users. They are unscoped, so Dagger calls them on every injection
     * and each request gets its own NativeAd.
     */
    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_1")
    @Nullable
    final NativeAd nativeAdTriggers(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_1");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_2")
    @Nullable
    final NativeAd nativeAdPlayer(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_2");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_3")
    @Nullable
    final NativeAd nativeAdSettings(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_3");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_4")
    @Nullable
    final NativeAd nativeAdStickers(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_4");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_5")
    @Nullable
    final NativeAd nativeAdWidgetActivity(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_5");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_6")
    @Nullable
    final NativeAd nativeAdTrimmer(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_6");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_7")
    @Nullable
    final NativeAd nativeAdVideosMerged(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_7");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_8")
    @Nullable
    final NativeAd nativeAdHomeDrawer(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_8");
    }

    /**
     * Like the providers above, this is unscoped, so two consumers of this key receive two
     * separate NativeAd objects.
     */
    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_9")
    @Nullable
    final NativeAd provideNativeAd9(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_9");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_10")
    @Nullable
    final NativeAd provideNativeAd10(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_10");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_11")
    @Nullable
    final NativeAd provideNativeAd11(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_11");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_12")
    @Nullable
    final NativeAd nativeAdImageSlider(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_12");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_13")
    @Nullable
    final NativeAd provideNativeAd13(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_13");
    }

    @Provides
    @Named("YOUR_FACEBOOK_PLACEMENT_ID_14")
    @Nullable
    final NativeAd provideNativeAd14(@IsPremiumUser boolean isPremiumUser) {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID_14");
    }

    /**
     * Interstitial providers delegate to createInterstitialAd, which returns null for premium
     * users; the key again equals the ad unit id.
     */
    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_4")
    @Nullable
    final InterstitialAd interstitialAdImageSlider(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_4");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_5")
    @Nullable
    final InterstitialAd interstitialAdTriggers(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_5");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_7")
    @Nullable
    final InterstitialAd interstitialAdVideoTrimmed(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_7");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_8")
    @Nullable
    final InterstitialAd interstitialAdVideoMerged(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_8");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_9")
    @Nullable
    final InterstitialAd interstitialAdImageCropped(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_9");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_10")
    @Nullable
    final InterstitialAd interstitialAdCanvasSaved(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_10");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_11")
    @Nullable
    final InterstitialAd interstitialAdStickersSaved(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_11");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_12")
    @Nullable
    final InterstitialAd interstitialAdFilteredImageSaved(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_12");
    }

    @Provides
    @Named("YOUR_ADMOB_AD_UNIT_ID_13")
    @Nullable
    final InterstitialAd interstitialAdBrowser(@IsPremiumUser boolean isPremiumUser) {
        return createInterstitialAd(isPremiumUser, "YOUR_ADMOB_AD_UNIT_ID_13");
    }

    /**
     * Triggers manager: null for premium users, otherwise a chain of Facebook placement 1 followed
     * by interstitial 5. It has no banner, so if both fail nothing is loaded.
     */
    @Provides
    @Named(AdsModule.MANAGER_TRIGGERS)
    @Nullable
    static AdsManager provideTriggersAdsManager(@IsPremiumUser boolean isPremiumUser, Analytics analytics,
                                                @Named("YOUR_FACEBOOK_PLACEMENT_ID_1") @Nullable NativeAd nativeAd,
                                                @Named("YOUR_ADMOB_AD_UNIT_ID_5") @Nullable InterstitialAd interstitialAd) {
        return isPremiumUser ? null : new AdsManager(analytics, nativeAd, interstitialAd);
    }

    /**
     * The image slider manager gets all three kinds: Facebook placement 12 first, interstitial 4
     * next and banner 1 last. The parameters arrive in a different order from the constructor's
     * and are rearranged in the call below.
     */
    @Provides
    @Named(AdsModule.MANAGER_IMAGE_SLIDER)
    @Nullable
    static AdsManager provideImageSliderAdsManager(@IsPremiumUser boolean isPremiumUser,
                                                   Analytics analytics,
                                                   @Named("YOUR_ADMOB_AD_UNIT_ID_1") @Nullable AdView defaultBannerAd,
                                                   @Named("YOUR_ADMOB_AD_UNIT_ID_4") @Nullable InterstitialAd interstitialAd,
                                                   @Named("YOUR_FACEBOOK_PLACEMENT_ID_12") @Nullable NativeAd nativeAd) {
        return isPremiumUser ? null : new AdsManager(analytics, nativeAd, interstitialAd, defaultBannerAd);
    }


    /**
     * No premium flag is injected here; adViewImages already returns null for premium users, and a
     * null banner means no manager at all.
     */
    @Provides
    @Named(AdsModule.MANAGER_IMAGES)
    @Nullable
    static AdsManager provideImagesAdsManager(Analytics analytics,
                                              @Named("YOUR_ADMOB_AD_UNIT_ID_2") @Nullable AdView adView) {
        return adView == null ? null : new AdsManager(analytics, adView);
    }

    /**
     * Follows the same banner-only pattern as the images manager, using ad unit 3.
     */
    @Provides
    @Named(AdsModule.MANAGER_VIDEOS)
    @Nullable
    static AdsManager provideVideosAdsManager(Analytics analytics,
                                              @Named("YOUR_ADMOB_AD_UNIT_ID_3") @Nullable AdView adView) {
        return adView == null ? null : new AdsManager(analytics, adView);
    }

    /**
     * Interstitial-only managers each return null when their interstitial is null, which covers
     * premium users through createInterstitialAd. Otherwise they return a manager whose chain is
     * just that interstitial.
     */
    @Provides
    @Named(AdsModule.MANAGER_PLAYER)
    @Nullable
    static AdsManager providePlayerAdsManager(Analytics analytics,
                                              @Named("YOUR_ADMOB_AD_UNIT_ID_6") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Named(AdsModule.MANAGER_TRIMMER)
    @Nullable
    static AdsManager provideTrimmerAdsManager(Analytics analytics,
                                               @Named("YOUR_ADMOB_AD_UNIT_ID_7") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Named(AdsModule.MANAGER_MERGER)
    @Nullable
    static AdsManager provideMergerAdsManager(Analytics analytics,
                                              @Named("YOUR_ADMOB_AD_UNIT_ID_8") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Named(AdsModule.MANAGER_CROPPER)
    @Nullable
    static AdsManager provideCropperAdsManager(Analytics analytics,
                                               @Named("YOUR_ADMOB_AD_UNIT_ID_9") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Named(AdsModule.MANAGER_CANVAS)
    @Nullable
    static AdsManager provideCanvasAdsManager(Analytics analytics,
                                              @Named("YOUR_ADMOB_AD_UNIT_ID_10") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Named(AdsModule.MANAGER_STICKERS)
    @Nullable
    static AdsManager provideStickersAdsManager(Analytics analytics,
                                                @Named("YOUR_ADMOB_AD_UNIT_ID_11") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Named(AdsModule.MANAGER_FILTERS)
    @Nullable
    static AdsManager provideFiltersAdsManager(Analytics analytics,
                                               @Named("YOUR_ADMOB_AD_UNIT_ID_12") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    /**
     * Follows the same interstitial-only rule, using ad unit 13.
     */
    @Provides
    @Named(AdsModule.MANAGER_BROWSER)
    @Nullable
    static AdsManager provideBrowserAdsManager(Analytics analytics,
                                               @Named("YOUR_ADMOB_AD_UNIT_ID_13") @Nullable InterstitialAd interstitialAd) {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Singleton
    @Nullable
    final AdFactory adFactory(Context context, @IsPremiumUser boolean isPremiumUser) {
        AdFactory adFactory = null;
        if (!isPremiumUser) {
            adFactory = new FacebookAdFactory(activity != null ? activity : context);
        }
        return adFactory;
    }

    /**
     * Creates the view from the Activity's application context, so activity must be non-null.
     * SMART_BANNER lets the banner size itself to the screen width.
     */
    private AdView createBannerAdView(String adUnitId) {
        AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        return adView;
    }

    /**
     * Returns null for premium users.
     */
    @Nullable
    final InterstitialAd createInterstitialAd(boolean isPremiumUser, String adUnitId) {
        // Returns null for premium users; otherwise returns an InterstitialAd on the Activity's
        // application context with the given unit id, not yet loaded.
        InterstitialAd interstitialAd = null;
        if (!isPremiumUser) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(adUnitId);
        }
        return interstitialAd;
    }
}
