/*
 * Finds an audio source, output format, video encoder and audio encoder that the device's
 * MediaRecorder accepts, and stores them in SharedPreferences. needsChecking reports whether any
 * of the four is still unstored. check then probes combinations through RecorderHandler with a
 * throwaway Configuration and saves the first one that prepares.
 */
package com.tools.screenshot.setup;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.annotation.NonNull;

import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.recorder.RecorderHandler;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import java.io.File;
import java.text.SimpleDateFormat;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ConfigurationChecker {
    // order matters: put preferred ones first
    private final static int[] audioSources = {
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.CAMCORDER,
            MediaRecorder.AudioSource.DEFAULT
    };
    /**
     * Same rule as above: earlier entries are preferred because the loops in check stop at the
     * first success.
     */
    private final static int[] outputFormats = {
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP,
            MediaRecorder.OutputFormat.DEFAULT
    };
    private final static int[] videoEncoders = {
            MediaRecorder.VideoEncoder.H264,
            MediaRecorder.VideoEncoder.H263,
            MediaRecorder.VideoEncoder.MPEG_4_SP,
            MediaRecorder.VideoEncoder.DEFAULT
    };
    private final static int[] audioEncoders = {
            MediaRecorder.AudioEncoder.HE_AAC,
            MediaRecorder.AudioEncoder.AAC_ELD,
            MediaRecorder.AudioEncoder.AAC,
            MediaRecorder.AudioEncoder.AMR_WB,
            MediaRecorder.AudioEncoder.AMR_NB,
            MediaRecorder.AudioEncoder.DEFAULT
    };

    /**
     * The four IntPreference fields hold the stored choices, each with a default used when unset.
     */
    final Context appContext;
    final SimpleDateFormat fileFormat;
    final VideoSettingsModule.VideoInfo videoInfo;
    final IntPreference audioEncoderPref;
    final IntPreference audioSourcePref;
    final IntPreference videoEncoderPref;
    final IntPreference outputFormatPref;

    ConfigurationChecker(@NonNull Context context,
                         @NonNull SharedPreferences sharedPreferences,
                         @NonNull SimpleDateFormat fileFormat,
                         @NonNull VideoSettingsModule.VideoInfo videoInfo) {
        // Keeps the application context rather than the one passed in, so the checker holds no
        // reference to that caller's context.
        appContext = context.getApplicationContext();
        this.fileFormat = fileFormat;
        this.videoInfo = videoInfo;

        audioEncoderPref = new IntPreference(sharedPreferences, "audio_encoder",
                MediaRecorder.AudioEncoder.DEFAULT);
        audioSourcePref = new IntPreference(sharedPreferences, "audio_source",
                MediaRecorder.AudioSource.DEFAULT);
        videoEncoderPref = new IntPreference(sharedPreferences, "video_encoder",
                MediaRecorder.VideoEncoder.H264);
        outputFormatPref = new IntPreference(sharedPreferences, "output_format",
                MediaRecorder.OutputFormat.MPEG_4);
    }

    public boolean needsChecking() {
        // True until a successful check has set all four; a check where no combination prepares
        // sets none, so this stays true.
        return !audioSourcePref.isSet() || !videoEncoderPref.isSet() || !outputFormatPref.isSet() ||
                !audioEncoderPref.isSet();
    }

    // Tries combinations in the order audioSource, outputFormat, videoEncoder, audioEncoder
    // and stores the first one for which the recorder prepares successfully
    public void check() {
        // One Configuration and one MediaRecorder are reused for every attempt: the fields are
        // overwritten each pass and the recorder is reset in finally. At most 3*3*4*6 = 216
        // combinations are tried.
        final Configuration configuration = new Configuration(appContext, fileFormat, videoInfo);
        // Forces audio on so that prepare actually exercises the audio source and encoder.
        configuration.recordAudio = true;
        final MediaRecorder mediaRecorder = new MediaRecorder();
        final RecorderHandler recorderHandler = new RecorderHandler();
        boolean success = false;

        for (int audioSource : audioSources) {
            for (int outputFormat : outputFormats) {
                for (int videoEncoder : videoEncoders) {
                    for (int audioEncoder : audioEncoders) {
                        configuration.audioSource = audioSource;
                        configuration.outputFormat = outputFormat;
                        configuration.videoEncoder = videoEncoder;
                        configuration.audioEncoder = audioEncoder;
                        recorderHandler.setConfiguration(configuration);
                        try {
                            recorderHandler.init(mediaRecorder);
                            mediaRecorder.prepare();
                            // The four values are stored only after prepare returns; if init or
                            // prepare throws, nothing from this combination is saved.
                            audioEncoderPref.set(audioEncoder);
                            outputFormatPref.set(outputFormat);
                            videoEncoderPref.set(videoEncoder);
                            audioSourcePref.set(audioSource);
                            success = true;
                        } catch (final Exception e) {
                            Timber.e(e, "init &/or prepare failed for configuration=%s", configuration);
                        } finally {
                            // Reset returns the recorder to its initial state for the next
                            // attempt, and any file that init or prepare left at the output path
                            // is deleted.
                            mediaRecorder.reset();
                            final File file = new File(configuration.getOutputFile());
                            if (file.exists() && !file.delete()) {
                                Timber.e("failed to delete file=%s", configuration.getOutputFile());
                            }
                        }
                        // Each loop level breaks on success, so the first working combination in
                        // array order is the one kept.
                        if (success) {
                            break;
                        }
                    }
                    if (success) {
                        break;
                    }
                }
                if (success) {
                    break;
                }
            }
            if (success) {
                break;
            }
        }

        // Released once after all attempts, whether or not one succeeded.
        mediaRecorder.release();
    }
}
