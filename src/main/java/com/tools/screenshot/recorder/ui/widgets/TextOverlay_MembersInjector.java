/*
 * Holds a provider for the overlay text settings and writes its value into a TextOverlay. It does
 * this through injectMembers, which rejects a null overlay, or through the static
 * injectOverlayTextInfo.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the overlayTextInfo field of a TextOverlay, asking the provider again on each call.
 */
public final class TextOverlay_MembersInjector implements MembersInjector<TextOverlay> {
  private final Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider;

  public TextOverlay_MembersInjector(
      Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert overlayTextInfoProvider != null;
    this.overlayTextInfoProvider = overlayTextInfoProvider;
  }

  public static MembersInjector<TextOverlay> create(
      Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider) {
    return new TextOverlay_MembersInjector(overlayTextInfoProvider);
  }

  @Override
  public void injectMembers(TextOverlay instance) {
    // A null overlay is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.overlayTextInfo = overlayTextInfoProvider.get();
  }

  /**
   * No null check is made here, so a null overlay throws a NullPointerException at the assignment,
   * after the provider has already been asked.
   */
  public static void injectOverlayTextInfo(
      TextOverlay instance, Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider) {
    instance.overlayTextInfo = overlayTextInfoProvider.get();
  }
}
