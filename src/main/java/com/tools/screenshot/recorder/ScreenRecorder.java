package com.tools.screenshot.recorder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.setup.Configuration;

import timber.log.Timber;

/**
 * Drives one screen recorder through prepare, start, pause, resume and stop with the screen-capture
 * grant (resultCode, data), telling the listener how each step went; a step that throws is reported
 * as failed and the listener's own exceptions are not caught.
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
        } catch (Throwable t) {
            Timber.e(t, "prepare failed");
            if (listener != null) listener.onPrepareFailed(t);
            return;
        }
        if (listener != null) listener.onPrepared();
    }

    final void startRecording() {
        try {
            start();
        } catch (Throwable t) {
            Timber.e(t, "start failed");
            if (listener != null) listener.onStartFailed(t);
            return;
        }
        if (listener != null) listener.onStarted();
    }

    final void pauseRecording() {
        try {
            pause();
        } catch (Throwable t) {
            Timber.e(t, "pause failed");
            if (listener != null) listener.onPauseFailed(t);
            return;
        }
        if (listener != null) listener.onPaused();
    }

    final void resumeRecording() {
        try {
            resume();
        } catch (Throwable t) {
            Timber.e(t, "resume failed");
            if (listener != null) listener.onResumeFailed(t);
            return;
        }
        if (listener != null) listener.onResumed();
    }

    final void stopRecording() {
        try {
            stop();
        } catch (Throwable t) {
            Timber.e(t, "stop failed");
            if (listener != null) listener.onStopFailed(t);
            return;
        }
        if (listener != null) listener.onStopped();
    }

    /**
     * An error of the recorder while it runs, e.g. from an encoder's thread.
     */
    void handleError(Throwable e) {
        Timber.e(e, "recorder error");
        if (listener != null) listener.onError(e);
    }
}
