/*
 * Holds the settings for one screen recording: output path, video size, density, frame rate, bit
 * rate and the audio and encoder choices. The constructor reads VideoInfo, names the first output
 * file and derives the video spec from the real display metrics and the device's high-quality
 * camcorder profile. The encoder, format and audio source fields start at -1 and are written by
 * code in the same package, as ConfigurationChecker does while probing. updateOutputFile can be
 * called again to get a fresh, time-stamped path.
 */
package com.tools.screenshot.setup;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.CamcorderProfile;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class Configuration {
    /**
     * -1 means not chosen yet; these four are package-private so the checker in this package can
     * set them directly before each attempt.
     */
    int audioSource = -1;
    int outputFormat = -1;
    int videoEncoder = -1;
    int audioEncoder = -1;
    boolean recordAudio;
    private final File outputRoot;
    private final SimpleDateFormat fileFormat;
    private final int width;
    private final int height;
    private final int density;
    private int frameRate;
    private int videoEncodingBitRate;
    private String outputFile;

    public Configuration(@NonNull Context context, SimpleDateFormat fileFormat,
                         @NonNull VideoSettingsModule.VideoInfo videoInfo) {
        outputRoot = videoInfo.outputRoot;
        this.fileFormat = fileFormat;
        // Must run after outputRoot and fileFormat are assigned, since it reads both; it also sets
        // outputFile, so getOutputFile is non-null right after construction.
        updateOutputFile();

        VideoSpec videoSpec =
                computeVideoSpec(context, videoInfo.orientation, videoInfo.videoSizePercentage,
                        videoInfo.frameRate, videoInfo.bitRate);
        width = videoSpec.width;
        height = videoSpec.height;
        density = videoSpec.density;
        frameRate = videoSpec.frameRate;
        videoEncodingBitRate = videoSpec.videoBitRate;

        recordAudio = videoInfo.recordAudio;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getOutputFormat() {
        return outputFormat;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getVideoEncoder() {
        return videoEncoder;
    }

    public int getAudioEncoder() {
        return audioEncoder;
    }

    public int getVideoEncodingBitRate() {
        return videoEncodingBitRate;
    }

    public int getDensity() {
        return density;
    }

    /**
     * Creates the output directory when missing, only logging if that fails, then builds the path
     * from the current time formatted by fileFormat and stores it. Two calls whose times format to
     * the same text give the same path.
     */
    public String updateOutputFile() {
        if (!outputRoot.exists() && !outputRoot.mkdirs()) {
            Timber.e("could not create dir=%s", outputRoot);
        }
        outputFile = new File(outputRoot, fileFormat.format(new Date())).getAbsolutePath();
        return outputFile;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public boolean isRecordAudio() {
        return recordAudio;
    }

    @Override
    public String toString() {
        // One name=value pair per line; the encoder and source fields print -1 until they are set.
        return (new StringBuilder()).append("output file=")
                .append(outputFile).append("\n")
                .append("width=").append(width).append("\n")
                .append("height=").append(height).append("\n")
                .append("frame rate=").append(frameRate).append("\n")
                .append("video encoding bit rate=").append(videoEncodingBitRate).append("\n")
                .append("audio source=").append(audioSource).append("\n")
                .append("audio encoder=").append(audioEncoder).append("\n")
                .append("output format=").append(outputFormat).append("\n")
                .append("video encoder=").append(videoEncoder).append("\n")
                .toString();
    }

    /**
     * getRealMetrics needs API 17. The size used is the full display, swapped when a defined
     * requested orientation differs from the current one. Frame rate and bit rate come from the
     * config when positive, else from the camcorder profile, else 30 and 8000000.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static VideoSpec computeVideoSpec(Context context, int orientation, int videoSizePercentage,
                                              int configFrameRate, int configBitRate) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        final int actualOrientation = context.getResources().getConfiguration().orientation;

        // swap the display dimensions when a requested orientation differs from the current one
        final boolean swapDimensions =
                orientation != android.content.res.Configuration.ORIENTATION_UNDEFINED
                        && orientation != actualOrientation;
        // For example, a 1080x1920 portrait display with landscape requested gives w=1920, h=1080.
        final int w = swapDimensions ? displayMetrics.heightPixels : displayMetrics.widthPixels;
        final int h = swapDimensions ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        final int density = displayMetrics.densityDpi;

        int probedWidth = -1;
        int probedHeight = -1;
        int actualFrameRate = -1;
        int actualBitRate = -1;
        CamcorderProfile camcorderProfile = null;
        // Any exception from CamcorderProfile.get is only logged; with no profile the result is
        // the scaled display size.
        try {
            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        } catch (final Exception e) {
            Timber.e(e);
        }
        if (camcorderProfile != null) {
            // Profile width and height are swapped unless swapDimensions, so in the common case the
            // probed size is the profile size turned sideways.
            probedWidth = swapDimensions ? camcorderProfile.videoFrameWidth : camcorderProfile.videoFrameHeight;
            probedHeight = swapDimensions ? camcorderProfile.videoFrameHeight : camcorderProfile.videoFrameWidth;
            // A positive configured value wins: -1 here sends it through the fallback below, which
            // picks the configured value. Otherwise the profile value is kept unless it is not
            // positive.
            actualFrameRate = configFrameRate > 0 ? -1 : camcorderProfile.videoFrameRate;
            actualBitRate = configBitRate > 0 ? -1 : camcorderProfile.videoBitRate;
        } else {
            Timber.e("camcorderProfile is null");
        }

        // Reached with no profile, with a positive config value, or with a non-positive profile
        // value; 30 frames per second is the last resort, as 8000000 bits per second is for the
        // bit rate.
        if (actualFrameRate <= 0) {
            actualFrameRate = configFrameRate > 0 ? configFrameRate : 30;
        }

        if (actualBitRate <= 0) {
            actualBitRate = configBitRate > 0 ? configBitRate : 8000000;
        }

        final boolean landscape = actualOrientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;

        // Integer arithmetic truncates, e.g. w=1080 at 75 percent gives 810.
        final int scaledWidth = (w * videoSizePercentage) / 100;
        final int scaledHeight = (h * videoSizePercentage) / 100;

        VideoSpec result;
        if (probedWidth == -1 && probedHeight == -1) {
            result = new VideoSpec(scaledWidth, scaledHeight, actualFrameRate, density, actualBitRate);
        } else {
            // Turns the probed size back for landscape, so profileWidth and profileHeight line up
            // with the current orientation's width and height.
            final int profileWidth = landscape ? probedHeight : probedWidth;
            final int profileHeight = landscape ? probedWidth : probedHeight;
            // When the scaled display fits inside the profile on both sides, it is used unchanged.
            if (profileWidth >= scaledWidth && profileHeight >= scaledHeight) {
                result = new VideoSpec(scaledWidth, scaledHeight, actualFrameRate, density, actualBitRate);
            } else {
                if (landscape) {
                    // Otherwise one side is pinned to the profile and the other keeps the aspect
                    // ratio, e.g. scaledWidth=960, scaledHeight=540, profileHeight=480 gives width
                    // 960*480/540 = 853. A zero scaledWidth or scaledHeight here would divide by zero.
                    result = new VideoSpec((scaledWidth * profileHeight) / scaledHeight, profileHeight,
                            actualFrameRate, density, actualBitRate);
                } else {
                    // Portrait pins the width to the profile and scales the height, e.g.
                    // scaledWidth=1080, scaledHeight=1920, profileWidth=720 gives height
                    // 1920*720/1080 = 1280.
                    result = new VideoSpec(profileWidth, (scaledHeight * profileWidth) / scaledWidth,
                            actualFrameRate, density, actualBitRate);
                }
            }
        }
        return result;
    }

    /**
     * Immutable result of computeVideoSpec, copied field by field into the Configuration.
     */
    private static final class VideoSpec {
        final int width;
        final int height;
        final int frameRate;
        final int density;
        final int videoBitRate;

        VideoSpec(int width, int height, int frameRate, int density, int videoBitRate) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.density = density;
            this.videoBitRate = videoBitRate;
        }
    }
}
