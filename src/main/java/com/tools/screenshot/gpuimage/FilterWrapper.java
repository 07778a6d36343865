/*
 * Pairs a GPUImage filter built for a FilterType with an optional adjuster that maps a 0–100
 * percentage onto that filter. fromType is the only way to build one: it gets the filter from
 * GPUImageFilterUtils.createFilter and then picks the adjuster by type, leaving it null for types
 * with no adjustable setting. Callers should check canAdjust before calling adjust, because adjust
 * throws on a wrapper without an adjuster. getFilter returns the same instance that adjust hands
 * to the adjuster.
 */
package com.tools.screenshot.gpuimage;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterWrapper {

  @NonNull private GPUImageFilter filter;
  @NonNull private FilterType     filterType;
  /**
   * Null exactly for the types in the do-nothing group of fromType.
   * GPUImageFilterUtils.isAdjustable returns false for that same set, so both checks agree.
   */
  @Nullable private Adjuster      adjuster;

  @NonNull public static FilterWrapper fromType(@NonNull Context context, @NonNull FilterType filterType) {
    Adjuster adjuster = null;
    // createFilter runs before the switch, so a type it does not handle fails there with
    // IllegalStateException and never reaches the default branch below. A null type throws
    // NullPointerException at createFilter's switch.
    GPUImageFilter filter = GPUImageFilterUtils.createFilter(context, filterType);
    switch (filterType) {
      case BRIGHTNESS:
        adjuster = new FilterAdjusters.BrightnessAdjuster();
        break;
      case CONTRAST:
        adjuster = new FilterAdjusters.ContrastAdjuster();
        break;
      case SATURATION:
        adjuster = new FilterAdjusters.SaturationAdjuster();
        break;
      case EXPOSURE:
        adjuster = new FilterAdjusters.ExposureAdjuster();
        break;
      case HIGHLIGHT_SHADOW:
        adjuster = new FilterAdjusters.HighlightShadowAdjuster();
        break;
      case VIGNETTE:
        adjuster = new FilterAdjusters.VignetteAdjuster();
        break;
      case GAUSSIAN_BLUR:
        adjuster = new FilterAdjusters.GaussianBlurAdjuster();
        break;
      case SHARPEN:
        adjuster = new FilterAdjusters.SharpenAdjuster();
        break;
      case SOBEL_EDGE_DETECTION:
        adjuster = new FilterAdjusters.SobelEdgeAdjuster();
        break;
      case THREE_X_THREE_CONVOLUTION:
        adjuster = new FilterAdjusters.ConvolutionAdjuster();
        break;
      case EMBOSS:
        adjuster = new FilterAdjusters.EmbossAdjuster();
        break;
      case POSTERIZE:
        adjuster = new FilterAdjusters.PosterizeAdjuster();
        break;
      case PIXELATION:
        adjuster = new FilterAdjusters.PixelationAdjuster();
        break;
      case HUE:
        adjuster = new FilterAdjusters.HueAdjuster();
        break;
      case WHITE_BALANCE:
        adjuster = new FilterAdjusters.WhiteBalanceAdjuster();
        break;
      case MONOCHROME:
        adjuster = new FilterAdjusters.MonochromeAdjuster();
        break;
      case GAMMA:
        adjuster = new FilterAdjusters.GammaAdjuster();
        break;
      case CROSSHATCH:
        adjuster = new FilterAdjusters.CrosshatchAdjuster();
        break;
      case BULGE_DISTORTION:
        adjuster = new FilterAdjusters.BulgeDistortionAdjuster();
        break;
      case GLASS_SPHERE:
        adjuster = new FilterAdjusters.GlassSphereAdjuster();
        break;
      case HAZE:
        adjuster = new FilterAdjusters.HazeAdjuster();
        break;
      case SPHERE_REFRACTION:
        adjuster = new FilterAdjusters.SphereRefractionAdjuster();
        break;
      case SWIRL:
        adjuster = new FilterAdjusters.SwirlAdjuster();
        break;
      case SEPIA:
        adjuster = new FilterAdjusters.SepiaAdjuster();
        break;
      case COLOR_BALANCE:
        adjuster = new FilterAdjusters.ColorBalanceAdjuster();
        break;
      case LEVELS_FILTER_MIN:
        adjuster = new FilterAdjusters.LevelsAdjuster();
        break;
      case BILATERAL_BLUR:
        adjuster = new FilterAdjusters.BilateralBlurAdjuster();
        break;
      // These types get a filter but no adjuster, so the wrapper reports canAdjust() as false.
      case GRAYSCALE:
      case INVERT:
      case SMOOTH_TOON:
      case BOX_BLUR:
      case CGA_COLORSPACE:
      case DILATION:
      case FALSE_COLOR:
      case KUWAHARA:
      case LAPLACIAN:
      case NON_MAXIMUM_SUPPRESSION:
      case SKETCH:
      case TOON:
      case WEAK_PIXEL_INCLUSION:
      case LOOKUP_AMATORKA:
      case TONE_CURVE:
        // do nothing
        break;
      default:
        throw new IllegalArgumentException(String.format("illegal filterType=%s", filterType));
    }
    return new FilterWrapper(filter, filterType, adjuster);
  }

  /**
   * The constructor is private so that every wrapper comes from fromType, which keeps filter and
   * adjuster matched to the type.
   */
  private FilterWrapper(@NonNull GPUImageFilter filter, @NonNull FilterType filterType,
      @Nullable Adjuster adjuster) {
    this.filter = filter;
    this.filterType = filterType;
    this.adjuster = adjuster;
  }

  public boolean canAdjust() {
    return adjuster != null;
  }

  /**
   * The percentage goes to the adjuster unchanged. Adjusters built on BaseAdjuster can map it
   * linearly with interpolate: for example, 50 between 0.0 and 2.0 gives 0.0 + 2.0 * 50 / 100 =
   * 1.0.
   */
  public void adjust(@IntRange(from = 0, to = 100) int percentage) {
    if (adjuster != null) {
      adjuster.apply(filter, percentage);
    } else {
      throw new IllegalStateException("adjust called for filter that cannot be adjusted");
    }
  }

  /**
   * Returns the wrapped instance itself, the same object that adjust passes to the adjuster.
   */
  @NonNull public GPUImageFilter getFilter() {
    return filter;
  }
}
