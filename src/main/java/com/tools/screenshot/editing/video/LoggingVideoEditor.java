/*
 * Wraps a media.mp4.parser editor and turns each of its Output results into a plain boolean,
 * logging through Timber. Each method calls the wrapped editor once. A non-null error is logged as
 * the cause of a RuntimeException that names the input, and the method returns false. Otherwise
 * success is derived from the result.
 */
package com.tools.screenshot.editing.video;

import media.mp4.parser.video.editor.AppendOperationInput;
import media.mp4.parser.video.editor.Output;
import media.mp4.parser.video.editor.ReplaceAudioOperationInput;
import media.mp4.parser.video.editor.TrimOperationInput;
import media.mp4.parser.video.editor.TrimResult;

import timber.log.Timber;

/**
 * Log errors & results of video editing operations.
 */
final class LoggingVideoEditor implements VideoEditor {
    /**
     * Underlying video editor that performs the operations.
     */
    private final media.mp4.parser.video.editor.VideoEditor videoEditor;

    LoggingVideoEditor(media.mp4.parser.video.editor.VideoEditor videoEditor) {
        this.videoEditor = videoEditor;
    }

    @Override
    public final boolean append(AppendOperationInput input) {
        Output<Boolean> appendOutput = videoEditor.append(input);
        Throwable error = appendOutput.error();
        boolean success;
        if (error != null) {
            // The RuntimeException only carries the message and cause for Timber. It is logged,
            // never thrown.
            Timber.e(new RuntimeException(String.format("append operation failed for files=%s",
                    input.getInputVideoPaths()), error));
            success = false;
        } else {
            // A null result counts as failure, just as false does. Only Boolean.TRUE means
            // success.
            success = appendOutput.getResult() != null && appendOutput.getResult();
        }
        // This is logged after either branch, so every append leaves one debug line with its
        // outcome.
        Timber.d("append files=%s into file=%s result=%b", input.getInputVideoPaths(),
                input.getOutputVideoPath(), success);
        return success;
    }

    @Override
    public final boolean trim(TrimOperationInput input) {
        Timber.d("trim requested with input=%s", input);
        Output<TrimResult> trimOutput = videoEditor.trim(input);
        Throwable error = trimOutput.error();
        boolean success;
        if (error != null) {
            Timber.e(new RuntimeException(String.format("trim operation failed for input=%s", input),
                    error));
            success = false;
        } else {
            TrimResult result = trimOutput.getResult();
            Timber.d("trim operation succeeded with start=%d stop=%d secs", result.startSecs(),
                    result.stopSecs());
            // Trim success rests only on the absence of an error. The result is read just to log
            // its start and stop seconds.
            success = true;
        }
        return success;
    }

    @Override
    public final boolean replaceAudio(ReplaceAudioOperationInput input) {
        boolean success;
        Output<Boolean> replaceAudioOutput = videoEditor.replaceAudio(input);
        Throwable error = replaceAudioOutput.error();
        if (error != null) {
            Timber.e(new RuntimeException(String.format("Replace audio failed for input=%s", input),
                    error));
            success = false;
        } else {
            // The same rule as append applies: a null result counts as failure.
            success = replaceAudioOutput.getResult() != null && replaceAudioOutput.getResult();
            Timber.d("replaceAudio result=%b for input=%s", success, input);
        }
        return success;
    }
}
