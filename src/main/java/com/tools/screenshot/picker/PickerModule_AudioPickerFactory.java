/*
 * Dagger factory for the audio picker binding: get calls the static PickerModule.audioPicker and
 * rejects a null result with a NullPointerException.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_AudioPickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_AudioPickerFactory(PickerModule module) {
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
        PickerModule.audioPicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_AudioPickerFactory(module);
  }

  /** Proxies {@link PickerModule#audioPicker()}. */
  public static MediaPicker proxyAudioPicker(PickerModule instance) {
    return PickerModule.audioPicker();
  }
}
