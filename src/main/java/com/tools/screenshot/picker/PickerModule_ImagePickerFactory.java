/*
 * Dagger factory for the image picker binding: get calls the static PickerModule.imagePicker and
 * rejects a null result with a NullPointerException.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_ImagePickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_ImagePickerFactory(PickerModule module) {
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
        PickerModule.imagePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_ImagePickerFactory(module);
  }

  /** Proxies {@link PickerModule#imagePicker()}. */
  public static MediaPicker proxyImagePicker(PickerModule instance) {
    return PickerModule.imagePicker();
  }
}
