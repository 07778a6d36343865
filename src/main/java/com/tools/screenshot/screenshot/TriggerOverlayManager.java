/*
 * Manages the floating trigger button drawn over other apps and the small menu it opens,
 * forwarding taps as record or screenshot requests to a Listener. Preference listeners registered
 * in the constructor keep the overlay in sync: the overlay toggle attaches or detaches it, and
 * size, opacity and theme changes restyle the icon. destroy must run to unregister those listeners
 * and release the native ad. An optional native ad sits in the menu; it is loaded when the view is
 * created, and once clicked it is replaced by a fresh ad the next time the overlay attaches or the
 * menu is shown.
 */
package com.tools.screenshot.screenshot;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.ads.nativeads.AppNativeAd;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.preferences.PreferenceProvider;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.utils.ViewUtils;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import timber.log.Timber;

final class TriggerOverlayManager extends AbstractOverlayManager implements AppNativeAd.Listener {

    public interface Listener {
        void onRecord();
        void onScreenshot();
    }

    @Nullable
    Listener listener;
    @NonNull
    final OverlayButtonPreference prefOverlay;
    final OnOverlayClickPreference prefOnClick;

    // region ~~~~[ Initialize ] ~~~~[ Initialize ] ~~~~[ Initialize ] ~~~~[ Initialize ] ~~~~[ Initialize ]
    private final View.OnClickListener recordClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if ( listener != null ) listener.onRecord();
        }
    };

    private final View.OnClickListener screenshotClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if ( listener != null ) listener.onScreenshot();
        }
    };

    private View menuView;
    private View nativeAdView;
    /**
     * Ad panel visibility saved when the menu hides and restored when it reappears. It starts as
     * GONE, so the panel stays closed until the user taps the ad icon.
     */
    private int nativeAdVisibility = View.GONE;
    @NonNull
    private final SharedPreferences sharedPreferences;
    @Nullable
    private final AdFactory adFactory;
    @Nullable
    private AppNativeAd nativeAd;
    private boolean canRecord;
    @NonNull
    private final OverlayButtonSizePreference prefSize;
    @NonNull
    private final OverlayButtonOpacityPreference prefOpacity;
    @NonNull
    private final IntPreference prefTheme;

    TriggerOverlayManager(
        @NonNull Service service,
        @NonNull NotificationProvider notificationProvider,
        @NonNull OverlayButtonPreference prefOverlay,
        @NonNull OverlayButtonOpacityPreference prefOpacity,
        @NonNull OverlayButtonSizePreference prefSize,
        @NonNull IntPreference prefTheme,
        @NonNull SharedPreferences sharedPreferences,
        @NonNull OnOverlayClickPreference prefOnClick,
        @Nullable AdFactory adFactory,
        boolean canRecord
    ) {
        super(service, notificationProvider);
        this.sharedPreferences = sharedPreferences;
        this.adFactory = adFactory;
        // The ad is requested from the factory up front so createView can render or load it.
        // Without a factory, nativeAd stays null and no ad is ever shown.
        nativeAd = adFactory != null ? adFactory.createOverlayTriggerNativeAd() : null;
        this.canRecord = canRecord;
        this.prefSize = prefSize;
        this.prefOpacity = prefOpacity;
        this.prefTheme = prefTheme;
        this.prefOverlay = prefOverlay;
        this.prefOnClick = prefOnClick;
        prefOverlay.registerListener(new PreferenceProvider.PreferenceListener<Boolean>() {
            @Override
            public void onPreferenceChanged(PreferenceProvider<Boolean> provider, Boolean enabled) {
                if (enabled) attach(); else detach();
            }
        });
        PreferenceProvider.PreferenceListener<Integer> iconListener = new PreferenceProvider.PreferenceListener<Integer>() {
            @Override
            public void onPreferenceChanged(PreferenceProvider<Integer> provider, Integer value) {
                // One listener serves three preferences and tells them apart by identity: size and
                // opacity each update only their own aspect, and any other provider, here the
                // theme, recolors the icon.
                if (provider == prefSize) applyIconSize();
                else if (provider == prefOpacity) applyIconOpacity();
                else applyIconColor();
            }
        };
        prefOpacity.registerListener(iconListener);
        prefSize.registerListener(iconListener);
        prefTheme.registerListener(iconListener);
    }

    @Override
    public void destroy() {
        // Unregistering before super.destroy keeps preference callbacks from calling attach or the
        // apply methods on a torn-down overlay.
        prefOverlay.unregisterListener();
        prefOpacity.unregisterListener();
        prefSize.unregisterListener();
        prefTheme.unregisterListener();
        if (nativeAd != null) nativeAd.destroy();

        super.destroy();
    }

    @Override
    public void onAdLoaded(@NonNull AppNativeAd appNativeAd) {
        // Shows the ad icon in the menu and renders the ad into the separate panel. The panel's
        // width is set to the full display width in pixels, and its visibility is left unchanged.
        ImageView iconView = (ImageView) menuView.findViewById(R.id.native_ad_icon);
        appNativeAd.loadAdIcon(iconView);
        iconView.setVisibility(View.VISIBLE);
        View root = nativeAdView.findViewById(R.id.native_ad_container);
        appNativeAd.render(root);
        final ViewGroup.LayoutParams params = nativeAdView.getLayoutParams();
        params.width = service.getResources().getDisplayMetrics().widthPixels;
        nativeAdView.setLayoutParams(params);
    }

    @Override
    public void onAdFailedToLoad(@NonNull AppNativeAd appNativeAd) {

    }

    @Override
    public void onAdClicked(@NonNull AppNativeAd appNativeAd) {
        // After a click, the ad view is unregistered and both the panel and the menu icon are
        // hidden. The clicked ad is swapped for a new one by refreshNativeAd on the next attach or
        // menu show.
        appNativeAd.unregisterView();
        nativeAdView.setVisibility(View.GONE);
        menuView.findViewById(R.id.native_ad_icon).setVisibility(View.GONE);
    }
    // endregion

    // region ~~~~[ Show and hide view ] ~~~~[ Show and hide view ] ~~~~[ Show and hide view ]
    @Override
    public void attach() {
        // Does nothing while the overlay preference is off. Otherwise a clicked ad is replaced
        // before the view is attached.
        if (prefOverlay.get()) {
            refreshNativeAd();
            super.attach();
        }
    }
    // endregion

    // region ~~~~[ Generate view ] ~~~~[ Generate view ] ~~~~[ Generate view ]
    @Override
    @NonNull
    protected View createView(Context service) {
        final View root = View.inflate(service, R.layout.view_overlay_menu_main, null);
        // iconMenu must be assigned before the three apply calls, which otherwise only log an
        // error.
        iconMenu = (ImageView) root.findViewById(R.id.icon_menu);
        applyIconColor();
        applyIconSize();
        applyIconOpacity();
        menuView = root.findViewById(R.id.menu);
        root.findViewById(R.id.record).setOnClickListener(recordClickListener);
        root.findViewById(R.id.screenshot).setOnClickListener(screenshotClickListener);
        root.findViewById(R.id.native_ad_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu's ad icon toggles the ad panel between VISIBLE and GONE.
                int visible = nativeAdView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                nativeAdView.setVisibility(visible);
            }
        });
        nativeAdView = root.findViewById(R.id.native_ad);
        // There are three ad cases. A loaded and clicked ad is replaced with a new one. A loaded,
        // unclicked ad is rendered into this fresh view at once. An ad not yet loaded registers
        // this class as its listener and starts loading, so onAdLoaded renders it later.
        if (nativeAd != null) {
            if (nativeAd.isLoaded()) {
                if (nativeAd.isClicked()) {
                    recreateNativeAd();
                } else {
                    onAdLoaded(nativeAd);
                }
            } else {
                nativeAd.setListener(this);
                nativeAd.loadAd();
            }
        }

        return root;
    }

    @Override
    @NonNull
    protected String keyPosX() {
        return "pref_x_pos_overlay_trigger";
    }

    @Override
    @NonNull
    protected String keyPosY() {
        return "pref_y_pos_overlay_trigger";
    }

    final void setMenuVisible(boolean menuVisible) {
        // Returns early until createView has built the menu.
        if (menuView == null) return;
        if (menuVisible) {
            menuView.setVisibility(View.VISIBLE);
            if (nativeAdView != null) nativeAdView.setVisibility(nativeAdVisibility);
            refreshNativeAd();
        } else {
            menuView.setVisibility(View.GONE);
            // Remembers the panel state, so reopening the menu restores an ad panel the user had
            // expanded.
            nativeAdVisibility = nativeAdView.getVisibility();
            if (nativeAdView != null) nativeAdView.setVisibility(View.GONE);
        }
    }
    // endregion

    // region ~~~~[ Other ] ~~~~[ Other ] ~~~~[ Other ] ~~~~[ Other ] ~~~~[ Other ] ~~~~[ Other ]
    @Override
    protected void onViewClicked(View view) {
        // Without recording, every tap takes a screenshot. With recording, the click preference
        // picks RECORD, SCREENSHOT or ASK_ME, where ASK_ME toggles the menu; any other value does
        // nothing.
        if (canRecord) {
            switch (prefOnClick.get()) {
                case "RECORD":
                    if (listener != null) listener.onRecord();
                    break;
                case "SCREENSHOT":
                    if (listener != null) listener.onScreenshot();
                    break;
                case "ASK_ME":
                    setMenuVisible(menuView.getVisibility() != View.VISIBLE);
                    break;
            }
        } else {
            if (listener != null) listener.onScreenshot();
        }
    }

    private void refreshNativeAd() {
        // Only a clicked ad is replaced; an unclicked or absent ad is kept as it is.
        if (nativeAd == null || !nativeAd.isClicked()) {
            Timber.d("nativeAd=%s is null or not clicked", nativeAd);
            return;
        }
        recreateNativeAd();
    }

    private void recreateNativeAd() {
        // The old ad is destroyed before its replacement is created. If there was no ad to begin
        // with, nothing is created.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = adFactory != null ? adFactory.createOverlayTriggerNativeAd() : null;
            if (nativeAd != null) {
                nativeAd.setListener(this);
                nativeAd.loadAd();
            }
        }
    }

    private ImageView iconMenu;


    final void applyIconColor() {
        if (iconMenu == null) {
            Timber.e("iconMenu is null");
        } else {
            // The color comes from the theme setting read through SharedPreferences, not directly
            // from prefTheme's value.
            int primaryColor = ThemeSetting.getPrimaryColor(service, sharedPreferences);
            ViewUtils.setBackgroundColor(iconMenu, primaryColor);
        }

    }

    final void applyIconSize() {
        if (iconMenu == null) {
            Timber.e("iconMenu is null");
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconMenu.getLayoutParams();
            // Width and height both become the size preference in dp, converted to pixels and
            // rounded; for example, a conversion result of 95.6 gives a 96 by 96 icon. The cast
            // requires the icon's parent to be a LinearLayout.
            lp.width = Math.round(SizeUtils.convertDpToPixel(prefSize.getInDp(), service));
            lp.height = lp.width;
            iconMenu.setLayoutParams(lp);
        }
    }

    final void applyIconOpacity() {
        if (iconMenu == null) {
            Timber.e("iconMenu is null");
        } else {
            iconMenu.setAlpha(prefOpacity.getOpacity());
        }
    }
    // endregion
}
