/*
 * Dagger factory for the video picker binding: get calls the static PickerModule.videoPicker and
 * rejects a null result with a NullPointerException.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_VideoPickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_VideoPickerFactory(PickerModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here: each call builds a new picker, so this class does not provide
   * singleton reuse.
   */
  @Override
  public MediaPicker get() {
    return Preconditions.checkNotNull(
        PickerModule.videoPicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_VideoPickerFactory(module);
  }

  /** Proxies {@link PickerModule#videoPicker()}. */
  public static MediaPicker proxyVideoPicker(PickerModule instance) {
    return PickerModule.videoPicker();
  }
}
