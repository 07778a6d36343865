/*
 * Captures the screen on rooted devices by running screencap through an su shell. The work happens
 * on a single background thread. takeScreenshot(File) puts the absolute path into one shared task
 * object and queues it. The task calls the synchronous capture and always reports through
 * onScreenshotTaken, passing null when capture failed.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class RootedDevicedScreenshoter extends BaseScreenshoter {

    /**
     * A single worker, so queued captures run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ScreenshotTask task = new ScreenshotTask();

    RootedDevicedScreenshoter(@NonNull ImageGenerator imageGenerator) {
        super(imageGenerator);
    }

    @Override
    public void takeScreenshot(File path) {
        task.path = path.getAbsolutePath();
        executor.execute(task);
    }

    @Override
    public void takeScreenshot(@NonNull String event, @NonNull Intent resultData, int resultCode) {
        // The consent-based entry point has no meaning without media projection and always throws.
        throw new UnsupportedOperationException();
    }

    public Image takeScreenshotSynchronously(String path) throws Exception {
        Process process = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // A null or empty path is rejected before any su process is spawned.
        if (StringUtils.isEmpty(path)) {
            throw new IllegalArgumentException("captureScreen(): imagePath is null or empty");
        }
        // quote the path so the shell treats it as a single literal argument
        String command = "/system/bin/screencap -p '" + path.replace("'", "'\\''") + "'";
        try {
            process = Runtime.getRuntime().exec("su");
            inputStream = process.getInputStream();
            outputStream = process.getOutputStream();
            if (outputStream == null) {
                throw new RuntimeException("Output stream is null for SU process");
            }
            // The command goes to su's standard input. Closing that stream ends the input, so the
            // shell exits after the command and waitFor can return.
            outputStream.write(command.getBytes("ASCII"));
            outputStream.flush();
            outputStream.close();
            int exitCode = process.waitFor();
            // A nonzero exit, such as a denied su request or a screencap failure, becomes an
            // IOException.
            if (exitCode != 0) {
                throw new IOException("screencap via su exited with code " + exitCode);
            }
        } finally {
            // Streams are closed and the process destroyed on every path, including failures;
            // close errors are printed and not rethrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        // Reached only when the su shell exited with code zero.
        return new Image(path);
    }

    private final class ScreenshotTask implements Runnable {
        String path;

        @Override
        public final void run() {
            Image image = null;
            try {
                // A nonzero-exit IOException is logged at debug level and other failures at error
                // level; finally reports either way, with image still null on failure.
                image = takeScreenshotSynchronously(path);
            } catch (IOException e) {
                Timber.d(e, "IO exception while taking screenshot via root program");
            } catch (Exception e) {
                Timber.e(e, "Take screenshot task failed");
            } finally {
                onScreenshotTaken(image);
            }
        }
    }
}
