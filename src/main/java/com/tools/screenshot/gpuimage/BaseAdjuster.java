package com.tools.screenshot.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

abstract class BaseAdjuster<T extends GPUImageFilter> implements Adjuster<T> {

  // linear interpolation between min and max for a percentage in 0..100
  static float interpolate(final int percentage, final float min, final float max) {
    // With min -1, max 1 and 75: -1 + 2 × 75 / 100 = 0.5.
    return (min + ((max - min) * percentage / 100));
  }
}
