/*
 * Dagger factory for the Screenshoter binding: get reads the rooted flag and one instance from
 * each of the two screenshoter providers, then hands all three to the static module method and
 * returns its result without a null check.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshoterModule_ScreenshoterFactory implements Factory<Screenshoter> {

  private final ScreenshoterModule module;
  private final Provider<Boolean> isRootedProvider;
  private final Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;
  private final Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;

  public ScreenshoterModule_ScreenshoterFactory(
      ScreenshoterModule module,
      Provider<Boolean> isRootedProvider,
      Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider,
      Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
    assert module != null;
    this.module = module;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert rootedDevicedScreenshoterProvider != null;
    this.rootedDevicedScreenshoterProvider = rootedDevicedScreenshoterProvider;
    assert mediaProjectionScreenshoterProvider != null;
    this.mediaProjectionScreenshoterProvider = mediaProjectionScreenshoterProvider;
  }

  /**
   * Both screenshoter providers are asked on every call, before the module method sees the rooted
   * flag; a null result is passed back because the binding is nullable, unlike the rooted factory,
   * which rejects null.
   */
  @Override
  @Nullable
  public Screenshoter get() {
    return ScreenshoterModule.provideScreenshoter(
        isRootedProvider.get(),
        rootedDevicedScreenshoterProvider.get(),
        mediaProjectionScreenshoterProvider.get());
  }

  /**
   * Static creation entry point for generated components; it only wraps the providers, which are
   * first asked for values in get.
   */
  public static Factory<Screenshoter> create(
      ScreenshoterModule module,
      Provider<Boolean> isRootedProvider,
      Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider,
      Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
    return new ScreenshoterModule_ScreenshoterFactory(module, isRootedProvider, rootedDevicedScreenshoterProvider, mediaProjectionScreenshoterProvider);
  }

  /** Proxies {@link ScreenshoterModule#provideScreenshoter(boolean, RootedDevicedScreenshoter, MediaProjectionScreenshoter)}. */
  public static Screenshoter proxyScreenshoter(ScreenshoterModule instance, boolean isRooted, RootedDevicedScreenshoter rootedDevicedScreenshoter, MediaProjectionScreenshoter mediaProjectionScreenshoter) {
    // Skips the providers and the module instance, calling the static method with values the
    // caller already holds.
    return ScreenshoterModule.provideScreenshoter(isRooted, rootedDevicedScreenshoter, mediaProjectionScreenshoter);
  }
}
