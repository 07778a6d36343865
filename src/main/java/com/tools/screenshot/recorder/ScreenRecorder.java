package com.tools.screenshot.recorder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.setup.Configuration;

import timber.log.Timber;

/**
 * Drives one screen recorder through prepare, start, pause, resume and stop with the screen-capture
 * grant (resultCode, data), telling the listener how each step went.
 */
public abstract class ScreenRecorder implements Recorder {

    @NonNull
    final Context context;
    @NonNull
    final Configuration configuration;
    int resultCode;
    @Nullable
    Intent data;
    @Nullable
    Listener listener;

    ScreenRecorder(@NonNull Context context, @NonNull Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    abstract void start() throws Exception;

    abstract void stop() throws Exception;

    abstract void prepare() throws Exception;

    abstract void pause() throws Exception;

    abstract void resume() throws Exception;

    final void prepareRecording() {
        try {
            prepare();
            if (listener != null) listener.onPrepared();
        } catch (Throwable t) {
            Timber.e(t, "prepare failed");
            if (listener != null) listener.onPrepareFailed(t);
        }
    }

    final void startRecording() {
        try {
            start();
            if (listener != null) listener.onStarted();
        } catch (Throwable t) {
            Timber.e(t, "start failed");
            if (listener != null) listener.onStartFailed(t);
        }
    }

    final void pauseRecording() {
        try {
            pause();
            if (listener != null) listener.onPaused();
        } catch (Throwable t) {
            Timber.e(t, "pause failed");
            if (listener != null) listener.onPauseFailed(t);
        }
    }

    final void resumeRecording() {
        try {
            resume();
            if (listener != null) listener.onResumed();
        } catch (Throwable t) {
            Timber.e(t, "resume failed");
            if (listener != null) listener.onResumeFailed(t);
        }
    }

    final void stopRecording() {
        try {
            stop();
            if (listener != null) listener.onStopped();
        } catch (Throwable t) {
            Timber.e(t, "stop failed");
            if (listener != null) listener.onStopFailed(t);
        }
    }

    /**
     * An error of the recorder while it runs, e.g. from an encoder's thread.
     */
    void handleError(Throwable e) {
        Timber.e(e, "recorder error");
        if (listener != null) listener.onError(e);
    }
}
