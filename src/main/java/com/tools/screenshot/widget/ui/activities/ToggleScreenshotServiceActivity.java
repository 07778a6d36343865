package com.tools.screenshot.widget.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.ui.fragments.NativeAdFragment;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.widget.DaggerWidgetComponent;

/**
 * Opened by the home-screen widget and the quick-settings tile: turns the screenshot service on or
 * off without opening the app, then shows the native ad, when one has loaded, or closes.
 */
public class ToggleScreenshotServiceActivity extends AppCompatActivity
    implements NativeAdFragment.NativeAdActivity {

  /**
   * Created together with the activity, but its fields are filled only by the inject call in
   * onCreate.
   */
  final ToggleScreenshotServiceActivityPresenter presenter =
      new ToggleScreenshotServiceActivityPresenter(this);

  public static Intent intentStart(Context context) {
    return new Intent(context, ToggleScreenshotServiceActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must run before toggleService, which uses the injected manager and ad.
    DaggerWidgetComponent.builder()
        .applicationModule(new ApplicationModule(getApplicationContext()))
        .adsModule(new AdsModule(this))
        .build()
        .inject(presenter);
    presenter.toggleService(this);
  }

  /**
   * Brings the screen capture grant back to the manager, which then starts the service.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenter.handleActivityResult(requestCode, resultCode, data);
  }

  final void onServiceToggled() {
    // An ad that is still loading counts as no ad, and the activity closes at once.
    if (presenter.nativeAd != null && presenter.nativeAd.isAdLoaded()) {
      NativeAdFragment.newDialog().show(getFragmentManager(), "native_ad");
    } else {
      finish();
    }
  }

  @Nullable
  @Override
  public NativeAd nativeAd() {
    return presenter.nativeAd;
  }

  @Nullable
  @Override
  public NativeExpressAdView nativeExpressAdView() {
    // Only the Facebook native ad is offered here.
    return null;
  }

  @Override
  public void onNativeAdFragmentDestroyed() {
    // Closing the ad dialog also closes this activity.
    finish();
  }
}
