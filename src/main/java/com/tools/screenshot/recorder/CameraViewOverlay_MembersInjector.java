/*
 * Sets the camera view wrapper and camera info fields of a CameraOverlay by pulling one value from
 * each of two providers handed in at construction. DaggerRecorderComponent creates this injector
 * once and runs injectMembers for every CameraOverlay passed to its inject method.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraViewOverlay_MembersInjector implements MembersInjector<CameraOverlay> {
  private final Provider<CameraViewWrapper> cameraViewWrapperProvider;
  private final Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider;

  public CameraViewOverlay_MembersInjector(
      Provider<CameraViewWrapper> cameraViewWrapperProvider,
      Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider) {
    // These null checks are Java asserts, so they only run when assertions are enabled.
    assert cameraViewWrapperProvider != null;
    this.cameraViewWrapperProvider = cameraViewWrapperProvider;
    assert cameraInfoProvider != null;
    this.cameraInfoProvider = cameraInfoProvider;
  }

  public static MembersInjector<CameraOverlay> create(
      Provider<CameraViewWrapper> cameraViewWrapperProvider,
      Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider) {
    return new CameraViewOverlay_MembersInjector(cameraViewWrapperProvider, cameraInfoProvider);
  }

  @Override
  public final void injectMembers(CameraOverlay instance) {
    // Rejecting null here means neither provider is asked for a value when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again. In DaggerRecorderComponent the wrapper provider is
    // DoubleCheck-cached, so every overlay gets the same wrapper, while camera info is rebuilt per
    // call.
    instance.cameraWrapper = cameraViewWrapperProvider.get();
    instance.cameraInfo = cameraInfoProvider.get();
  }

  /**
   * The static helpers set one field from a given provider and do not check the instance for null.
   */
  public static void injectCameraViewWrapper(
      CameraOverlay instance, Provider<CameraViewWrapper> cameraViewWrapperProvider) {
    instance.cameraWrapper = cameraViewWrapperProvider.get();
  }

  public static void injectCameraInfo(
      CameraOverlay instance, Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider) {
    instance.cameraInfo = cameraInfoProvider.get();
  }
}
