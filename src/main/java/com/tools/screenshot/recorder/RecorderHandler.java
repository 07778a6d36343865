/*
 * Applies a stored Configuration to a MediaRecorder, going from sources to output format to
 * encoders to size, bit rate and output file. setConfiguration must be called before init, because
 * init reads the configuration field throughout.
 */
package com.tools.screenshot.recorder;

import android.annotation.TargetApi;
import android.media.MediaRecorder;
import android.support.annotation.NonNull;

import com.tools.screenshot.setup.Configuration;

import timber.log.Timber;

/**
 * Handler to manage giving a media recorder the correct settings.
 */
public class RecorderHandler {

    private Configuration configuration;

    public void setConfiguration(@NonNull Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * The target API level matches MediaRecorder.VideoSource.SURFACE, which init uses.
     */
    @TargetApi(21)
    public void init(@NonNull MediaRecorder mediaRecorder) {

        // The audio source is set before the video source and output format because MediaRecorder
        // accepts sources only before setOutputFormat.
        boolean recordAudio = configureAudioSource(mediaRecorder);

        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(configuration.getOutputFormat());
        mediaRecorder.setVideoFrameRate(configuration.getFrameRate());
        mediaRecorder.setVideoEncoder(configuration.getVideoEncoder());
        // The audio encoder is set only if the audio source was accepted. Without a source,
        // setting an encoder would fail.
        if (recordAudio) {
            mediaRecorder.setAudioEncoder(configuration.getAudioEncoder());
        }

        mediaRecorder.setVideoSize(configuration.getWidth(), configuration.getHeight());
        mediaRecorder.setVideoEncodingBitRate(configuration.getVideoEncodingBitRate());
        // The output path comes from updateOutputFile each time init is called, not from a stored
        // value.
        mediaRecorder.setOutputFile(configuration.updateOutputFile());
    }

    /**
     * Returns true only when audio is enabled and setAudioSource succeeds. On failure it resets
     * the recorder to its initial state, so video setup can start from a clean recorder.
     */
    private boolean configureAudioSource(MediaRecorder mediaRecorder) {
        // Do not even try to configure audio if the config says not to
        if (configuration.isRecordAudio()) {
            try {
                mediaRecorder.setAudioSource(configuration.getAudioSource());
                return true;
            } catch (Exception e) {
                Timber.e(e);
                mediaRecorder.reset();
            }
        }

        return false;
    }
}
