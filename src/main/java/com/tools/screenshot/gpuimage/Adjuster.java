package com.tools.screenshot.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Sets a filter's parameter from a percentage in 0..100.
 */
interface Adjuster<T extends GPUImageFilter> {
  /**
   * percentage is expected in 0..100.
   */
  void apply(T filter, int percentage);
}
