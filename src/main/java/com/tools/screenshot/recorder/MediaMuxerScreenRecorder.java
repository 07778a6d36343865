/*
 * Records the screen to the configured output file through a MediaMuxerWrapper fed by a screen
 * encoder and, if the configuration asks for audio, an audio encoder. prepare must run before
 * start, stop, pause or resume, because those calls forward directly to the muxer, which stays
 * null until prepare builds it. On its first run, prepare gets a MediaProjection from the
 * resultCode and data held by the superclass, then creates the encoders on the muxer. Errors
 * reported by either encoder are passed to the superclass's handleError rather than thrown from
 * these methods.
 */
package com.tools.screenshot.recorder;

import ab.mediaencoder.media.MediaAudioEncoder;
import ab.mediaencoder.media.MediaEncoder;
import ab.mediaencoder.media.MediaMuxerWrapper;
import ab.mediaencoder.media.MediaScreenEncoder;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.setup.Configuration;

import java.io.IOException;

import timber.log.Timber;

public class MediaMuxerScreenRecorder extends ScreenRecorder {

    public static final int NOTIFICATION_ID = 34241;
    /**
     * This stays null until the first prepare and is then kept for the life of the recorder.
     */
    private MediaMuxerWrapper muxer;

    MediaMuxerScreenRecorder(@NonNull Context context, @NonNull Configuration configuration) {
        super(context, configuration);
    }

    @Override
    public void release() {

    }

    @Override
    final void start() throws Exception {
        muxer.startRecording();
    }

    @Override
    final void stop() throws Exception {
        muxer.stopRecording();
    }

    @Override
    final void prepare() throws Exception {

        // Only the first prepare creates the muxer, projection and encoders. Later calls skip
        // straight to muxer.prepare.
        if (muxer == null) {
            muxer = new MediaMuxerWrapper(configuration.getOutputFile());

            // create media projection ----------------------------------------
            MediaProjectionManager projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // resultCode and data are not declared in this class; they are inherited recorder
            // state.
            MediaProjection projection = projectionManager.getMediaProjection(resultCode, data);
            // A null projection stops prepare with a RuntimeException that includes both values,
            // before any encoder is created.
            if (projection == null) {
                throw new RuntimeException(String.format("projection is null for resultCode=%d data=%s", resultCode, data));
            }
            // get window manager
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            // initialize video media encoder -------------------------------
            new MediaScreenEncoder(muxer, new MediaEncoder.MediaEncoderListener() {
                @Override
                public void onPrepared(MediaEncoder encoder) {
                    Timber.d("media screen recorder prepared");
                }

                @Override
                public void onError(Throwable e) {
                    // Video encoder failures go through the recorder's shared error path instead
                    // of propagating to the caller.
                    handleError(e);
                }

                @Override
                public void onStopped(MediaEncoder encoder) {
                    Timber.d("media screen recorder stopped");
                }
            }, projection, configuration.getWidth(), configuration.getHeight(), configuration.getDensity(), configuration.getVideoEncodingBitRate(), configuration.getFrameRate());
            // initialize audio media encoder ------------------------------
            if (configuration.isRecordAudio()) {
                // The audio encoder is only created when the configuration enables audio. Like the
                // screen encoder, it is given the muxer and is not kept in a field here.
                new MediaAudioEncoder(muxer, new MediaEncoder.MediaEncoderListener() {
                    @Override
                    public void onPrepared(MediaEncoder encoder) {
                        Timber.d("media audio encoder prepared");
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onStopped(MediaEncoder encoder) {
                        Timber.d("media audio encoder stopped");
                    }
                });
            }
        }

        try {
            // An IOException from prepare is wrapped in an unchecked exception with a message. Any
            // other exception propagates through the method's throws Exception.
            muxer.prepare();
        } catch (IOException e) {
            throw new RuntimeException("failed to prepare media muxer wrapper", e);
        }

    }

    @Override
    final void pause() throws Exception {
        // Pause and resume forward to the muxer, so they depend on prepare having run.
        muxer.pauseRecording();
    }

    @Override
    final void resume() throws Exception {
        muxer.resumeRecording();
    }
}
