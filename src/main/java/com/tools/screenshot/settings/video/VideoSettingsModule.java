/*
 * Reads the video-recording settings from SharedPreferences and turns them into immutable value
 * objects for the dependency graph. Some settings are read through helper classes in the
 * preferences packages; others are read directly, with both the key and the default taken from
 * string and bool resources. The unscoped providers rebuild their object on every injection, so
 * each one reflects the stored preferences at that moment; the two @Singleton providers are built
 * once per component. The two @Named booleans are derived from StopOptions and VideoInfo rather
 * than from preferences directly. OverlayImageInfo and OverlayTextInfo also push their stored
 * values onto views through apply.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.settings.video.annotations.PauseRecording;
import com.tools.screenshot.settings.video.annotations.ShowRecordingDuration;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.main.CountdownPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonBorderPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.OverlayImagePreference;
import com.tools.screenshot.settings.video.ui.preferences.main.OverlayTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowRecordingDurationPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowTouchesPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BackgroundColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.PowerOffPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.StopTimerPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.PauseRecordingPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.utils.ParseUtils;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Module
public class VideoSettingsModule {

    public static final String STOP_ON_SCREEN_OFF = "stop_on_screen_off";
    public static final String CAN_PAUSE = "can_pause";

    @Provides @Named("SHOW_TOUCHES")
    static boolean provideShowTouches(SharedPreferences preferences) {
        return ShowTouchesPreference.showTouches(preferences);
    }

    @Provides @ShowRecordingDuration
    static boolean provideShowRecordingDuration(SharedPreferences preferences) {
        return ShowRecordingDurationPreference.showDuration(preferences);
    }

    /**
     * Combines three stop conditions into StopOptions. Shake sensitivity is read even when
     * shake-to-stop is off, but the timer delay is read only when stop-by-time is on.
     */
    @Provides
    static StopOptions provideStopOptions(Context context, SharedPreferences preferences) {
        final boolean screenOff = PowerOffPreference.stopOnScreenOff(preferences);

        // If nothing is stored under the key, the default comes from the bool resource; the key
        // itself is resolved from a string resource.
        final boolean stopByShake = preferences.getBoolean(
            context.getString(R.string.pref_stop_by_shake),
            context.getResources().getBoolean(R.bool.default_shake_to_stop));
        final int shakeSensitivity = ShakeSensitivityPreference.get(preferences);
        final StopOptions.Shake shake = new StopOptions.Shake(stopByShake, shakeSensitivity);

        final boolean stopByTime = preferences.getBoolean(
            context.getString(R.string.pref_stop_by_time),
            context.getResources().getBoolean(R.bool.default_stop_by_time));
        // When stop-by-time is off, the stored delay is ignored and timeLeft is 0, so Time(false,
        // 0) is built. Consumers should check stopWhenTimeExpires instead of treating 0 as an
        // instant stop.
        final long timeLeft;
        if (stopByTime) {
            timeLeft = StopTimerPreference.getDelaySecs(preferences);
        } else {
            timeLeft = 0L;
        }
        final StopOptions.Time time = new StopOptions.Time(stopByTime, timeLeft);

        return new StopOptions(screenOff, shake, time);
    }

    /**
     * Apart from building VideoInfo, this provider has a side effect on disk: it creates the
     * output directory if it is missing.
     */
    @Provides
    static VideoInfo provideVideoInfo(Context context, SharedPreferences preferences) {
        // The percentage is stored as a string. Both the string default and the int passed as
        // ParseUtils.parseInt's second argument come from the same value_100 resource.
        // Integer.parseInt throws NumberFormatException if that resource is not numeric.
        final int videoSizePercentage =
            ParseUtils.parseInt(preferences.getString(
                context.getString(R.string.pref_video_size_percentage),
                context.getString(R.string.value_100)),
                Integer.parseInt(context.getString(R.string.value_100)));
        final String outputDirectory = preferences.getString(
            context.getString(R.string.pref_save_location),
            VideoSaveLocationPreference.getDefaultSaveLocation());
        // mkdirs also creates missing parent directories. If it fails, the failure is only logged
        // and VideoInfo still carries the File, so callers cannot assume outputRoot exists.
        final File outputRoot = new File(outputDirectory);
        if (!outputRoot.exists()) {
            if (!outputRoot.mkdirs()) {
                Timber.e("Failed to create dir=%s", outputRoot.getAbsolutePath());
            }
        }

        return new VideoInfo(
            PauseRecordingPreference.canPause(preferences),
            videoSizePercentage,
            outputRoot,
            VideoOrientationPreference.getOrientation(preferences),
            RecordAudioPreference.recordAudio(context, preferences),
            VideoBitRatePreference.PROVIDER.value(context, preferences),
            VideoFrameRatePreference.PROVIDER.value(context, preferences));
    }

    @Provides @Singleton
    static SimpleDateFormat provideFileNameFormat() {
        return new SimpleDateFormat("'ABScreenRecorder_'yyyy-MM-dd-HH-mm-ss'.mp4'",
            Locale.ENGLISH);
    }

    @Provides
    static MagicButtonInfo provideMagicButtonInfo(SharedPreferences preferences) {
        return new MagicButtonInfo(
            MagicButtonPreference.isEnabled(preferences),
            MagicButtonBorderPreference.showBorder(preferences));
    }

    /**
     * The countdown length is read only when the countdown is enabled; otherwise countdownTimer
     * stays 0, giving CountdownInfo(false, 0).
     */
    @Provides
    static CountdownInfo provideCountdownInfo(Context context, SharedPreferences preferences) {
        final boolean isEnabled = preferences.getBoolean(
            context.getString(R.string.pref_enable_countdown),
            context.getResources().getBoolean(R.bool.default_show_countdown));
        int countdownTimer = 0;
        if (isEnabled) {
            countdownTimer = CountdownPreference.getCountdownSecs(preferences);
        }
        return new CountdownInfo(isEnabled, countdownTimer);
    }

    @Provides
    static CameraInfo provideCameraInfo(Context context, SharedPreferences preferences) {
        final boolean showCamera = CameraPreference.showCamera(context, preferences);
        return new CameraInfo(
            showCamera,
            CameraFacingPreference.get(preferences),
            CameraOpacityPreference.getInt(preferences),
            CameraSizePreference.getSize(context, preferences));
    }

    /**
     * Two different classes are named OverlayTextPreference. The imported one from the main
     * package supplies the show flag, and the fully qualified one from overlay.text supplies the
     * text itself, so that one must stay fully qualified.
     */
    @Provides
    static OverlayTextInfo provideOverlayTextInfo(Context context, SharedPreferences preferences) {
        return new OverlayTextInfo(
            OverlayTextPreference.showOverlayText(context, preferences),
            com.tools.screenshot.settings.video.ui.preferences.overlay.text.OverlayTextPreference.get(
                context, preferences),
            TextColorPreference.get(preferences),
            BackgroundColorPreference.getColor(preferences),
            TextSizePreference.get(preferences),
            BoldTextPreference.get(preferences),
            ItalicTextPreference.get(preferences));
    }

    @Provides
    static OverlayImageInfo provideOverlayImageInfo(Context context, SharedPreferences preferences) {
        return new OverlayImageInfo(
            OverlayImagePreference.showOverlayImage(context, preferences),
            ImageSizePreference.get(context, preferences),
            ImageOpacityPreference.get(preferences));
    }

    @PauseRecording
    @Provides @Singleton
    static BoolPreference providePauseRecordingPref(SharedPreferences preferences) {
        return new BoolPreference(preferences, "pause_recording", true);
    }

    @Provides @Named(STOP_ON_SCREEN_OFF)
    static boolean isStopOnScreenOff(StopOptions options) {
        return options.stopOnScreenOff;
    }

    /**
     * Derives the flag from the provided VideoInfo, so it matches the canPause value that
     * VideoInfo carries.
     */
    @Provides @Named(CAN_PAUSE) static boolean getCanPause(VideoInfo videoInfo) {
        return videoInfo.canPause;
    }

    /**
     * Holds the overlay-image settings and applies them to an ImageView.
     */
    public static class OverlayImageInfo {

        public final boolean showImageOverlay;
        @Dimension(unit = Dimension.PX)
        public final int sizePx;
        /**
         * The annotated range is a lint hint only. The constructor stores whatever
         * ImageOpacityPreference returned, without clamping it.
         */
        @FloatRange(from = 0.01, to = 1.0)
        final float opacity;

        OverlayImageInfo(boolean showImageOverlay, @Dimension(unit = Dimension.PX) int sizePx,
            float opacity) {
            this.showImageOverlay = showImageOverlay;
            this.sizePx = sizePx;
            this.opacity = opacity;
        }

        /**
         * When applySizeSetting is true, the widget must already have layout params (for example,
         * from being inflated into a parent), because getLayoutParams is dereferenced directly.
         * The view is sized as a square of sizePx on both sides. Setting the params back makes the
         * view lay out again. Opacity and image loading happen on every call.
         */
        public void apply(ImageView widget, boolean applySizeSetting) {
            if (applySizeSetting) {
                final ViewGroup.LayoutParams params = widget.getLayoutParams();
                params.width = sizePx;
                params.height = sizePx;
                widget.setLayoutParams(params);
            }
            widget.setAlpha(opacity);
            ImagePathPreference.load(widget);
        }
    }

    /**
     * Holds the overlay-text settings and applies them to a TextView.
     */
    public static class OverlayTextInfo {

        public final boolean showOverlayText;
        private final String text;
        @ColorInt
        private final int textColor;
        @ColorInt
        private final int textBgColor;
        /**
         * Interpreted in sp units: apply passes the value with COMPLEX_UNIT_SP, so it scales with
         * the user's font-size setting.
         */
        @Dimension(unit = Dimension.SP)
        private final int textSize;
        private final boolean bold;
        private final boolean italic;

        OverlayTextInfo(boolean showOverlayText, @NonNull String text, @ColorInt int textColor,
            @ColorInt int textBgColor, int textSize, boolean bold, boolean italic) {
            this.showOverlayText = showOverlayText;
            this.text = text;
            this.textColor = textColor;
            this.textBgColor = textBgColor;
            this.textSize = textSize;
            this.bold = bold;
            this.italic = italic;
        }

        /**
         * A null widget makes the whole call a no-op. The two flags map to a single style; for
         * example, bold=true and italic=false gives Typeface.BOLD.
         */
        public void apply(@Nullable TextView widget) {
            if (widget != null) {
                widget.setText(text);
                widget.setTextColor(textColor);
                widget.setBackgroundColor(textBgColor);
                widget.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize);
                final int typeface;
                if (bold && italic) {
                    typeface = Typeface.BOLD_ITALIC;
                } else if (bold) {
                    typeface = Typeface.BOLD;
                } else if (italic) {
                    typeface = Typeface.ITALIC;
                } else {
                    typeface = Typeface.NORMAL;
                }
                // Passing a null typeface with a style makes Android choose the default family in
                // that style.
                widget.setTypeface(null, typeface);
            }
        }
    }

    /**
     * Camera overlay settings, stored as returned by the camera preference helpers.
     */
    public static class CameraInfo {

        public final boolean showCamera;
        public final int facing;
        public final int opacity;
        public final int sizePixels;

        CameraInfo(boolean showCamera, int facing, int opacity, int sizePixels) {
            this.showCamera = showCamera;
            this.facing = facing;
            this.opacity = opacity;
            this.sizePixels = sizePixels;
        }
    }

    /**
     * countdownTimerSecs is 0 whenever isEnabled is false, because the provider skips reading the
     * delay in that case.
     */
    public static class CountdownInfo {
        public final boolean isEnabled;
        public final int countdownTimerSecs;

        CountdownInfo(boolean isEnabled, int countdownTimerSecs) {
            this.isEnabled = isEnabled;
            this.countdownTimerSecs = countdownTimerSecs;
        }
    }

    public static class MagicButtonInfo {
        public final boolean isEnabled;
        public final boolean showBorder;

        MagicButtonInfo(boolean isEnabled, boolean showBorder) {
            this.isEnabled = isEnabled;
            this.showBorder = showBorder;
        }
    }

    /**
     * Recording parameters for one session. outputRoot may not exist on disk if creating the
     * directory failed in provideVideoInfo.
     */
    public static class VideoInfo {
        public final File outputRoot;
        public final int orientation;
        public final boolean canPause;
        public final int videoSizePercentage;
        public final boolean recordAudio;
        public final int bitRate;
        public final int frameRate;

        VideoInfo(boolean canPause, int videoSizePercentage, File outputRoot, int orientation,
            boolean recordAudio, int bitRate, int frameRate) {
            this.outputRoot = outputRoot;
            this.orientation = orientation;
            this.canPause = canPause;
            this.videoSizePercentage = videoSizePercentage;
            this.recordAudio = recordAudio;
            this.bitRate = bitRate;
            this.frameRate = frameRate;
        }
    }

    public static class StopOptions {

        /**
         * Package-private. Outside this package it is reached through the STOP_ON_SCREEN_OFF
         * boolean.
         */
        final boolean stopOnScreenOff;
        public final Shake shake;
        public final Time time;

        StopOptions(boolean stopOnScreenOff, Shake shake, Time time) {
            this.stopOnScreenOff = stopOnScreenOff;
            this.shake = shake;
            this.time = time;
        }

        /**
         * timeLeftInSecs is 0 whenever stopWhenTimeExpires is false.
         */
        public static class Time {
            public final boolean stopWhenTimeExpires;
            public final long timeLeftInSecs;

            Time(boolean stopWhenTimeExpires, long timeLeftInSecs) {
                this.stopWhenTimeExpires = stopWhenTimeExpires;
                this.timeLeftInSecs = timeLeftInSecs;
            }
        }

        /**
         * shakeSensitivity holds the stored value even when shakeToStop is false.
         */
        public static class Shake {
            public final boolean shakeToStop;
            public final int shakeSensitivity;

            Shake(boolean shakeToStop, int shakeSensitivity) {
                this.shakeToStop = shakeToStop;
                this.shakeSensitivity = shakeSensitivity;
            }
        }
    }
}
