/*
 * Dagger Factory that builds a CameraViewWrapper on each get() call, passing a
 * NotificationProvider fetched from its provider to the module's static method.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.notifications.NotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_CameraViewWrapperFactory implements Factory<CameraViewWrapper> {
  private final CameraModule module;

  private final Provider<NotificationProvider> notificationProvider;

  public CameraModule_CameraViewWrapperFactory(CameraModule module,
      Provider<NotificationProvider> notificationProvider) {
    // These asserts only act when Java assertions are enabled at runtime; otherwise null arguments
    // are stored without any check.
    assert module != null;
    this.module = module;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public CameraViewWrapper get() {
    // A null from the provider method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        CameraModule.cameraViewWrapper(notificationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraViewWrapper> create(CameraModule module,
      Provider<NotificationProvider> notificationProvider) {
    return new CameraModule_CameraViewWrapperFactory(module, notificationProvider);
  }

  /**
   * Builds from an already obtained NotificationProvider; the call goes through the static method,
   * so instance plays no part in the result.
   */
  public static CameraViewWrapper proxyCameraViewWrapper(
      CameraModule instance, NotificationProvider notificationProvider) {
    return CameraModule.cameraViewWrapper(notificationProvider);
  }
}
