/*
 * Builds a configured GPUImage filter for each FilterType and reports whether a type takes a
 * percentage adjustment. createFilter gives many filters fixed starting parameters. For the tone
 * curve and lookup types it reads curve data or a bitmap from app resources, which is why it needs
 * a Context. isAdjustable sorts the types into the same two groups that FilterWrapper.fromType
 * uses when attaching adjusters, so callers can ask without building a filter. Both methods end in
 * an exception for a type they do not list.
 */
package com.tools.screenshot.gpuimage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class GPUImageFilterUtils {

  /**
   * Each call constructs a new filter object and nothing is cached, so two wrappers of the same
   * type never share a filter.
   */
  static GPUImageFilter createFilter(@NonNull Context context, @NonNull FilterType type) {
    switch (type) {
      case CONTRAST:
        // Constructor arguments here and below are the starting parameters the filter renders with
        // until something changes them. Types built with no arguments keep the library's defaults.
        return new GPUImageContrastFilter(2.0f);
      case GAMMA:
        return new GPUImageGammaFilter(2.0f);
      case INVERT:
        return new GPUImageColorInvertFilter();
      case PIXELATION:
        return new GPUImagePixelationFilter();
      case HUE:
        return new GPUImageHueFilter(90.0f);
      case BRIGHTNESS:
        return new GPUImageBrightnessFilter(1.5f);
      case GRAYSCALE:
        return new GPUImageGrayscaleFilter();
      case SEPIA:
        return new GPUImageSepiaToneFilter();
      case SHARPEN:
        // This filter is built without arguments, so sharpness is set afterwards on the new
        // instance.
        GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
        sharpenFilter.setSharpness(2.0f);
        return sharpenFilter;
      case SOBEL_EDGE_DETECTION:
        return new GPUImageSobelEdgeDetectionFilter();
      case THREE_X_THREE_CONVOLUTION:
        GPUImage3x3ConvolutionFilter convolution = new GPUImage3x3ConvolutionFilter();
        // The nine values form a 3x3 kernel in row order: -1 0 1 / -2 0 2 / -1 0 1. Each row sums
        // to zero, so an area of flat colour comes out as 0 and only changes across the image from
        // left to right remain, with the middle row weighted twice.
        convolution.setConvolutionKernel(
            new float[] { -1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f });
        return convolution;
      case EMBOSS:
        return new GPUImageEmbossFilter();
      case POSTERIZE:
        return new GPUImagePosterizeFilter();
      case SATURATION:
        return new GPUImageSaturationFilter(1.0f);
      case EXPOSURE:
        return new GPUImageExposureFilter(0.0f);
      case HIGHLIGHT_SHADOW:
        return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
      case MONOCHROME:
        // Intensity 1.0 with a four-component colour passed as an RGBA float array.
        return new GPUImageMonochromeFilter(1.0f, new float[] { 0.6f, 0.45f, 0.3f, 1.0f });
      case WHITE_BALANCE:
        return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
      case VIGNETTE:
        // A centre of (0.5, 0.5) in normalised coordinates puts the vignette in the middle of the
        // image. The colour is black, and 0.3 and 0.75 are passed as the start and end of the
        // vignette.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        return new GPUImageVignetteFilter(centerPoint, new float[] { 0.0f, 0.0f, 0.0f },
            0.3f, 0.75f);
      case TONE_CURVE:
        GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
        // The curve is parsed from a raw resource stream each time this type is created, so
        // building it reads a resource on the calling thread.
        toneCurveFilter.setFromCurveFileInputStream(
            context.getResources().openRawResource(R.raw.tone_cuver_sample));
        return toneCurveFilter;
      case LOOKUP_AMATORKA:
        GPUImageLookupFilter amatorka = new GPUImageLookupFilter();
        // decodeResource loads the lookup table image as a Bitmap, and it returns null if the
        // image cannot be decoded.
        amatorka.setBitmap(BitmapFactory.decodeResource(context.getResources(),
            R.drawable.lookup_amatorka));
        return amatorka;
      case GAUSSIAN_BLUR:
        return new GPUImageGaussianBlurFilter();
      case CROSSHATCH:
        return new GPUImageCrosshatchFilter();
      case BOX_BLUR:
        return new GPUImageBoxBlurFilter();
      case CGA_COLORSPACE:
        return new GPUImageCGAColorspaceFilter();
      case DILATION:
        return new GPUImageDilationFilter();
      case KUWAHARA:
        return new GPUImageKuwaharaFilter();
      case SKETCH:
        return new GPUImageSketchFilter();
      case TOON:
        return new GPUImageToonFilter();
      case SMOOTH_TOON:
        return new GPUImageSmoothToonFilter();
      case BULGE_DISTORTION:
        return new GPUImageBulgeDistortionFilter();
      case GLASS_SPHERE:
        return new GPUImageGlassSphereFilter();
      case HAZE:
        return new GPUImageHazeFilter();
      case LAPLACIAN:
        return new GPUImageLaplacianFilter();
      case NON_MAXIMUM_SUPPRESSION:
        return new GPUImageNonMaximumSuppressionFilter();
      case SPHERE_REFRACTION:
        return new GPUImageSphereRefractionFilter();
      case SWIRL:
        return new GPUImageSwirlFilter();
      case WEAK_PIXEL_INCLUSION:
        return new GPUImageWeakPixelInclusionFilter();
      case FALSE_COLOR:
        return new GPUImageFalseColorFilter();
      case COLOR_BALANCE:
        return new GPUImageColorBalanceFilter();
      case LEVELS_FILTER_MIN:
        GPUImageLevelsFilter levelsFilter = new GPUImageLevelsFilter();
        // Only the minimum levels are set here. The filter's other level settings keep their
        // defaults.
        levelsFilter.setMin(0.0f, 3.0f, 1.0f);
        return levelsFilter;
      case BILATERAL_BLUR:
        return new GPUImageBilateralBlurFilter();
    }
    // Reached for any enum value with no case above, since the switch has no default. A null type
    // throws NullPointerException at the switch instead.
    throw new IllegalStateException("No filter of that type!");
  }

  /**
   * The false group is exactly the set that FilterWrapper.fromType leaves without an adjuster, and
   * the true group is exactly the set it gives one. So the answer here equals canAdjust() of a
   * wrapper built for the same type.
   */
  public static boolean isAdjustable(@NonNull FilterType filterType) {
    switch (filterType) {
      case INVERT:
      case GRAYSCALE:
      case TOON:
      case SMOOTH_TOON:
      case NON_MAXIMUM_SUPPRESSION:
      case WEAK_PIXEL_INCLUSION:
      case KUWAHARA:
      case FALSE_COLOR:
      case CGA_COLORSPACE:
      case BOX_BLUR:
      case DILATION:
      case LAPLACIAN:
      case LOOKUP_AMATORKA:
      case SKETCH:
      case TONE_CURVE:
        return false;
      case SEPIA:
      case SHARPEN:
      case SOBEL_EDGE_DETECTION:
      case THREE_X_THREE_CONVOLUTION:
      case EMBOSS:
      case GAMMA:
      case BRIGHTNESS:
      case CONTRAST:
      case POSTERIZE:
      case PIXELATION:
      case HAZE:
      case SATURATION:
      case EXPOSURE:
      case HIGHLIGHT_SHADOW:
      case MONOCHROME:
      case HUE:
      case WHITE_BALANCE:
      case VIGNETTE:
      case GAUSSIAN_BLUR:
      case CROSSHATCH:
      case BULGE_DISTORTION:
      case GLASS_SPHERE:
      case SPHERE_REFRACTION:
      case SWIRL:
      case COLOR_BALANCE:
      case LEVELS_FILTER_MIN:
      case BILATERAL_BLUR:
        return true;
      default:
        // Any FilterType value not listed above throws here instead of defaulting to either
        // answer.
        throw new IllegalArgumentException(String.format("illegal filterType=%s", filterType));
    }
  }
}
