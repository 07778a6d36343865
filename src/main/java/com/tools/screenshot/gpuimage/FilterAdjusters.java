/*
 * Holds one Adjuster per adjustable GPUImage filter type, each a stateless class whose apply turns
 * a slider percentage into that filter's parameter values. Every apply passes the percentage with
 * a lower and an upper bound to interpolate, inherited from BaseAdjuster, and writes the result
 * through the filter's setters. The bounds carry each filter's usable range. Some adjusters drive
 * two parameters from the same percentage. Two of them build arrays: a 3x3 convolution kernel and
 * a colour balance midtone triple.
 */
package com.tools.screenshot.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The adjusters FilterWrapper gives to the adjustable filter types.
 */
class FilterAdjusters {

  /**
   * Brightness bounds are -1 to 1, symmetric about zero, so the slider can give negative as well
   * as positive brightness.
   */
  static class BrightnessAdjuster extends BaseAdjuster<GPUImageBrightnessFilter> {
    @Override public void apply(GPUImageBrightnessFilter filter, int percentage) {
      filter.setBrightness(interpolate(percentage, -1.0f, 1.0f));
    }
  }

  /**
   * Contrast uses the bounds 0 to 2; saturation below uses the same pair.
   */
  static class ContrastAdjuster extends BaseAdjuster<GPUImageContrastFilter> {
    @Override public void apply(GPUImageContrastFilter filter, int percentage) {
      filter.setContrast(interpolate(percentage, 0.0f, 2.0f));
    }
  }

  static class SaturationAdjuster extends BaseAdjuster<GPUImageSaturationFilter> {
    @Override public void apply(GPUImageSaturationFilter filter, int percentage) {
      filter.setSaturation(interpolate(percentage, 0.0f, 2.0f));
    }
  }

  /**
   * Exposure takes the widest symmetric bounds in this class, -10 to 10.
   */
  static class ExposureAdjuster extends BaseAdjuster<GPUImageExposureFilter> {
    @Override public void apply(GPUImageExposureFilter filter, int percentage) {
      filter.setExposure(interpolate(percentage, -10.0f, 10.0f));
    }
  }

  /**
   * Shadows and highlights get the same interpolated value, so one slider moves both; this
   * adjuster cannot set them apart.
   */
  static class HighlightShadowAdjuster extends BaseAdjuster<GPUImageHighlightShadowFilter> {
    @Override public void apply(GPUImageHighlightShadowFilter filter, int percentage) {
      filter.setShadows(interpolate(percentage, 0.0f, 1.0f));
      filter.setHighlights(interpolate(percentage, 0.0f, 1.0f));
    }
  }

  /**
   * Only the vignette start is set; the other vignette parameters keep whatever values the filter
   * already holds.
   */
  static class VignetteAdjuster extends BaseAdjuster<GPUImageVignetteFilter> {
    @Override public void apply(GPUImageVignetteFilter filter, int percentage) {
      filter.setVignetteStart(interpolate(percentage, 0.0f, 1.0f));
    }
  }

  static class GaussianBlurAdjuster extends BaseAdjuster<GPUImageGaussianBlurFilter> {
    @Override public void apply(GPUImageGaussianBlurFilter filter, int percentage) {
      filter.setBlurSize(interpolate(percentage, 0.0f, 1.0f));
    }
  }

  /**
   * Sharpness bounds -4 to 4 allow negative sharpness values as well as positive ones.
   */
  static class SharpenAdjuster extends BaseAdjuster<GPUImageSharpenFilter> {
    @Override public void apply(GPUImageSharpenFilter filter, int percentage) {
      filter.setSharpness(interpolate(percentage, -4.0f, 4.0f));
    }
  }

  static class SobelEdgeAdjuster extends BaseAdjuster<GPUImageSobelEdgeDetectionFilter> {
    @Override public void apply(GPUImageSobelEdgeDetectionFilter filter, int percentage) {
      filter.setLineSize(interpolate(percentage, 0.0f, 5.0f));
    }
  }

  static class ConvolutionAdjuster extends BaseAdjuster<GPUImage3x3ConvolutionFilter> {
    // scales the edge kernel GPUImageFilterUtils starts with
    @Override public void apply(GPUImage3x3ConvolutionFilter filter, int percentage) {
      float k = interpolate(percentage, 0.0f, 2.0f);
      // Row by row the kernel is (-k, 0, k), (-2k, 0, 2k), (-k, 0, k); for k = 0.5 the entries are
      // -0.5, 0, 0.5, -1, 0, 1, -0.5, 0, 0.5. A new array is built on every call.
      filter.setConvolutionKernel(new float[] { -k, 0.0f, k, -2 * k, 0.0f, 2 * k, -k, 0.0f, k });
    }
  }

  static class EmbossAdjuster extends BaseAdjuster<GPUImageEmbossFilter> {
    @Override public void apply(GPUImageEmbossFilter filter, int percentage) {
      filter.setIntensity(interpolate(percentage, 0.0f, 4.0f));
    }
  }

  static class PosterizeAdjuster extends BaseAdjuster<GPUImagePosterizeFilter> {
    @Override public void apply(GPUImagePosterizeFilter filter, int percentage) {
      // The interpolated value is cast to int, which truncates toward zero, so a result of 7.9
      // becomes 7 colour levels.
      filter.setColorLevels((int) interpolate(percentage, 1, 50));
    }
  }

  static class PixelationAdjuster extends BaseAdjuster<GPUImagePixelationFilter> {
    @Override public void apply(GPUImagePixelationFilter filter, int percentage) {
      filter.setPixel(interpolate(percentage, 1.0f, 100.0f));
    }
  }

  /**
   * Hue bounds span 0 to 360, a full turn of hue in degrees.
   */
  static class HueAdjuster extends BaseAdjuster<GPUImageHueFilter> {
    @Override public void apply(GPUImageHueFilter filter, int percentage) {
      filter.setHue(interpolate(percentage, 0.0f, 360.0f));
    }
  }

  static class WhiteBalanceAdjuster extends BaseAdjuster<GPUImageWhiteBalanceFilter> {
    @Override public void apply(GPUImageWhiteBalanceFilter filter, int percentage) {
      // Only temperature follows the slider, between 2000 and 8000; tint keeps the value the
      // filter already holds.
      filter.setTemperature(interpolate(percentage, 2000.0f, 8000.0f));
    }
  }

  static class MonochromeAdjuster extends BaseAdjuster<GPUImageMonochromeFilter> {
    @Override public void apply(GPUImageMonochromeFilter filter, int percentage) {
      filter.setIntensity(interpolate(percentage, 0.0f, 1.0f));
    }
  }

  static class GammaAdjuster extends BaseAdjuster<GPUImageGammaFilter> {
    @Override public void apply(GPUImageGammaFilter filter, int percentage) {
      filter.setGamma(interpolate(percentage, 0.0f, 3.0f));
    }
  }

  static class CrosshatchAdjuster extends BaseAdjuster<GPUImageCrosshatchFilter> {
    @Override public void apply(GPUImageCrosshatchFilter filter, int percentage) {
      // Spacing and line width share the percentage. The width bounds are a tenth of the spacing
      // bounds (0.006 against 0.06).
      filter.setCrossHatchSpacing(interpolate(percentage, 0.0f, 0.06f));
      filter.setLineWidth(interpolate(percentage, 0.0f, 0.006f));
    }
  }

  static class BulgeDistortionAdjuster extends BaseAdjuster<GPUImageBulgeDistortionFilter> {
    @Override public void apply(GPUImageBulgeDistortionFilter filter, int percentage) {
      // Radius and scale move together from one percentage. Radius bounds are 0 to 1, while scale
      // bounds also reach negative values.
      filter.setRadius(interpolate(percentage, 0.0f, 1.0f));
      filter.setScale(interpolate(percentage, -1.0f, 1.0f));
    }
  }

  static class GlassSphereAdjuster extends BaseAdjuster<GPUImageGlassSphereFilter> {
    @Override public void apply(GPUImageGlassSphereFilter filter, int percentage) {
      // This adjuster and the sphere refraction one below set only the radius, with the same 0 to
      // 1 bounds. Their other parameters keep the values the filter already holds.
      filter.setRadius(interpolate(percentage, 0.0f, 1.0f));
    }
  }

  static class HazeAdjuster extends BaseAdjuster<GPUImageHazeFilter> {
    @Override public void apply(GPUImageHazeFilter filter, int percentage) {
      // Distance and slope are computed from identical arguments, so both get the same value
      // within -0.3 to 0.3.
      filter.setDistance(interpolate(percentage, -0.3f, 0.3f));
      filter.setSlope(interpolate(percentage, -0.3f, 0.3f));
    }
  }

  static class SphereRefractionAdjuster extends BaseAdjuster<GPUImageSphereRefractionFilter> {
    @Override public void apply(GPUImageSphereRefractionFilter filter, int percentage) {
      filter.setRadius(interpolate(percentage, 0.0f, 1.0f));
    }
  }

  static class SwirlAdjuster extends BaseAdjuster<GPUImageSwirlFilter> {
    @Override public void apply(GPUImageSwirlFilter filter, int percentage) {
      filter.setAngle(interpolate(percentage, 0.0f, 2.0f));
    }
  }

  static class SepiaAdjuster extends BaseAdjuster<GPUImageSepiaToneFilter> {
    @Override public void apply(GPUImageSepiaToneFilter filter, int percentage) {
      filter.setIntensity(interpolate(percentage, 0.0f, 2.0f));
    }
  }

  static class ColorBalanceAdjuster extends BaseAdjuster<GPUImageColorBalanceFilter> {
    @Override public void apply(GPUImageColorBalanceFilter filter, int percentage) {
      // Green and blue use percentage / 2 and percentage / 3 in integer division, while red takes
      // the percentage unchanged. So 100 gives the inputs 100, 50 and 33, and 5 gives 5, 2 and 1.
      filter.setMidtones(new float[] { interpolate(percentage, 0.0f, 1.0f),
          interpolate(percentage / 2, 0.0f, 1.0f), interpolate(percentage / 3, 0.0f, 1.0f) });
    }
  }

  static class LevelsAdjuster extends BaseAdjuster<GPUImageLevelsFilter> {
    // the middle of setMin(0, 3, 1) that GPUImageFilterUtils starts with
    @Override public void apply(GPUImageLevelsFilter filter, int percentage) {
      // Only the middle argument follows the slider. The first and last stay at 0 and 1, and each
      // call sets all three values again.
      filter.setMin(0.0f, interpolate(percentage, 0.0f, 3.0f), 1.0f);
    }
  }

  static class BilateralBlurAdjuster extends BaseAdjuster<GPUImageBilateralBlurFilter> {
    @Override public void apply(GPUImageBilateralBlurFilter filter, int percentage) {
      // The distance normalization factor is the only bilateral blur parameter set, with bounds 0
      // to 15.
      filter.setDistanceNormalizationFactor(interpolate(percentage, 0.0f, 15.0f));
    }
  }
}
