/*
 * Holds a provider for the overlay image settings and writes its value into an ImageOverlay. It
 * does this either through injectMembers, which rejects a null overlay, or through the static
 * injectOverlayImageInfo.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the overlayImageInfo field of a ImageOverlay, asking the provider again on each call.
 */
public final class ImageOverlay_MembersInjector implements MembersInjector<ImageOverlay> {
  private final Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider;

  public ImageOverlay_MembersInjector(
      Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert overlayImageInfoProvider != null;
    this.overlayImageInfoProvider = overlayImageInfoProvider;
  }

  public static MembersInjector<ImageOverlay> create(
      Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider) {
    return new ImageOverlay_MembersInjector(overlayImageInfoProvider);
  }

  @Override
  public void injectMembers(ImageOverlay instance) {
    // A null overlay is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.overlayImageInfo = overlayImageInfoProvider.get();
  }

  /**
   * No null check is made here, so a null overlay throws a NullPointerException at the assignment;
   * the provider has already been asked by then.
   */
  public static void injectOverlayImageInfo(
      ImageOverlay instance, Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider) {
    instance.overlayImageInfo = overlayImageInfoProvider.get();
  }
}
