/*
 * Plays a raw audio resource once on the music stream, creating a separate MediaPlayer for each
 * call so overlapping sounds do not interfere.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import timber.log.Timber;

/**
 * Helpers for sound related operations
 */
public final class SoundUtils {

    public static void playSound(@NonNull Context context, int rawResId) {
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, rawResId);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Each call creates a new instance, released when playback completes or fails to start.
        mediaPlayer.setLooping(false);
        // The listener fires only after playback ends normally, so the catch block below has to
        // release the player itself when start fails.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer.release();
            // The failure is wrapped with the context's description so the log shows which context
            // the call came from.
            Timber.e(new RuntimeException(String.format("context=%s", context), e));
        }
    }

    private SoundUtils() {
    }
}
