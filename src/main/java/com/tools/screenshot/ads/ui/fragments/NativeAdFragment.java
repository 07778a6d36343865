/*
 * Shows one native ad, as a full page or inside a dialog, using ads the host activity has already
 * loaded. The host must implement NativeAdActivity. onCreate reads the Facebook NativeAd and the
 * Google NativeExpressAdView from it, and onCreateView uses Facebook when its ad is loaded and
 * falls back to the Google view otherwise. The Google view is paused and resumed with the
 * fragment. onDestroy tells the activity, unregisters the Facebook ad and destroys the Google
 * view.
 */
package com.tools.screenshot.ads.ui.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.utils.FacebookAdUtils;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.ViewUtils;

import timber.log.Timber;

/**
 * Dialog to show google and facebook native ad
 */
public class NativeAdFragment extends DialogFragment {

    /**
     * Facebook ad taken from the host activity; it is rendered only when isAdLoaded() is true, and
     * set to null once unregistered in onDestroy.
     */
    @Nullable
    private NativeAd nativeAd;

    /**
     * Google ad view taken from the host activity; it is attached to this fragment's layout and
     * destroyed in onDestroy.
     */
    @Nullable
    private NativeExpressAdView nativeExpressAdView;

    /**
     * Argument key set by newFragment or newDialog; onCreate reads it into dialogMode, defaulting
     * to false, which means full page.
     */
    private static final String EXTRA_MODE_DIALOG = "EXTRA_MODE_DIALOG";
    private boolean dialogMode = false;

    /**
     * onCreate calls getArguments() without a null check, so the fragment has to be created
     * through this method or newDialog.
     */
    public static NativeAdFragment newFragment() {
        NativeAdFragment fragment = new NativeAdFragment();

        // add arguments
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_MODE_DIALOG, false);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Only the Facebook layout depends on this flag; the Google branch in onCreateView inflates
     * the full-page layout in both modes.
     */
    public static NativeAdFragment newDialog() {
        NativeAdFragment fragment = new NativeAdFragment();

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_MODE_DIALOG, true);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException unless the host activity implements NativeAdActivity.
        NativeAdActivity activity = (NativeAdActivity) getActivity();
        this.nativeAd = activity.nativeAd();
        this.nativeExpressAdView = activity.nativeExpressAdView();
        this.dialogMode = getArguments().getBoolean(EXTRA_MODE_DIALOG, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Facebook is chosen when both ads exist and its ad has loaded; a Facebook ad that exists
        // but has not loaded falls through to the Google branch.
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            @LayoutRes int layoutId = dialogMode
                    ? R.layout.native_ad_dialog_facebook
                    : R.layout.native_ad_full_page_facebook;

            view = inflater.inflate(layoutId, container, false);
            View adContainer = view.findViewById(R.id.native_ad_container);
            // Rendering into the inner container means FacebookAdUtils looks up the ad's child
            // views there and registers that container for clicks.
            FacebookAdUtils.render(nativeAd, adContainer);
        } else if (nativeExpressAdView != null) {
            view = inflater.inflate(R.layout.native_ad_full_page_google, container, false);

            // The Google view is added in code, so the root must be a FrameLayout; otherwise the
            // layout is returned without the ad.
            if (view instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) view;
                frameLayout.addView(nativeExpressAdView);

                // addView gives the child FrameLayout params, so the params are read only after
                // adding it; gravity BOTTOM pins the ad to the bottom.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) nativeExpressAdView.getLayoutParams();
                lp.gravity = Gravity.BOTTOM;

                nativeExpressAdView.setLayoutParams(lp);
            } else {
                Timber.e("view is not instance of frame layout");
            }
        } else {
            // With neither ad available, null is returned and the fragment shows no view.
            Timber.e("native ads are null but still fragment is displayed");
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(R.string.sponsored);
    }

    @Override
    public void onPause() {
        if (nativeExpressAdView != null) {
            nativeExpressAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeExpressAdView != null) {
            nativeExpressAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        // The activity is called back only when ActivityUtils reports it active.
        if (ActivityUtils.isActive(activity)) {
            ((NativeAdActivity) activity).onNativeAdFragmentDestroyed();
        }

        // Undoes the interaction registration made by FacebookAdUtils.render.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd = null;
        }

        if (nativeExpressAdView != null) {
            ViewUtils.removeView(nativeExpressAdView);
            nativeExpressAdView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Contract the host activity fulfils; either getter may return null, and
     * onNativeAdFragmentDestroyed is called from onDestroy.
     */
    public interface NativeAdActivity {
        @Nullable
        NativeAd nativeAd();

        @Nullable
        NativeExpressAdView nativeExpressAdView();

        void onNativeAdFragmentDestroyed();
    }
}
