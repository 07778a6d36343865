/*
 * Takes one screenshot per request through MediaProjection. Overlapping requests are dropped by a
 * lock-guarded busy flag that is set when a request is accepted. takeScreenshot(File) turns the
 * stored consent into a projection, starts a handler thread, and sizes an ImageReader to the real
 * display. It then creates a virtual display that renders onto the reader's surface. An ImageSaver
 * handles the frames on that thread and calls onImageSaved. That leads to onScreenshotTaken, which
 * releases every resource and clears the busy flag so the next request can run.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.ObjectUtils;

import java.io.File;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshoter extends BaseScreenshoter implements ImageSaver.ImageSavedCallback {
    private final Context context;
    private final DomainModel domainModel;
    /**
     * Reused across captures; getRealSize overwrites it each time and it also sizes the reader and
     * virtual display.
     */
    private final Point screenSize = new Point();
    /**
     * Guards takingScreenshot, because the flag is set on the caller's thread and cleared from the
     * capture callback path.
     */
    private final Object lock = new Object();
    @Nullable
    private MediaProjection mediaProjection;
    private int resultCode;
    private Intent resultData;
    private HandlerThread handlerThread;
    private Handler handler;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;
    private boolean takingScreenshot = false;
    private ScreenshotNotificationManager notificationManager;
    private Analytics analytics;

    MediaProjectionScreenshoter(@NonNull Context context, @NonNull DomainModel domainModel,
                                @NonNull ImageGenerator imageGenerator, @NonNull ScreenshotNotificationManager notificationManager,
                                @NonNull Analytics analytics) {
        super(imageGenerator);
        this.context = context;
        this.domainModel = domainModel;
        this.notificationManager = notificationManager;
        this.analytics = analytics;
    }

    @Override
    public void takeScreenshot(@Nullable String event, @NonNull Intent resultData, int resultCode) {
        // A request arriving while a capture is in progress is only logged, and its consent is not
        // stored.
        if (isTakingScreenshot()) {
            Timber.d("skipping taking screenshot, already running...");
        } else {
            setTakingScreenshot(true);
            // Stored in fields because the projection is created later, in takeScreenshot(File).
            this.resultData = resultData;
            this.resultCode = resultCode;
            super.takeScreenshot(event);
        }
    }

    @Override
    public void onImageSaved(@Nullable File file) {
        // The saver must hand back an Image instance, since casting a plain File throws
        // ClassCastException; a null file is reported as a null screenshot.
        onScreenshotTaken(file == null ? null : (Image) file);
    }

    @Override
    protected void onScreenshotTaken(Image screenshot) {
        // Base handling runs first, and then this capture's resources are released.
        super.onScreenshotTaken(screenshot);

        try {
            // The virtual display is released before the reader is closed, so nothing still
            // renders into the reader's surface as it closes. Each field is nulled, which makes a
            // repeat call harmless.
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }

            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }

            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }

            handler = null;

            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // Cleared in finally so that an exception during cleanup cannot leave every later
            // request skipped as busy.
            setTakingScreenshot(false);
        }
    }

    @Override
    protected void takeScreenshot(File path) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Real size includes system bars; a 1080x1920 panel gives a 1080x1920 reader and virtual
        // display.
        wm.getDefaultDisplay().getRealSize(screenSize);

        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Exchanges the stored consent for a projection; a null result aborts with the code and
        // the data described.
        mediaProjection = manager.getMediaProjection(resultCode, resultData);

        if (mediaProjection == null) {
            throw new IllegalStateException(String.format("media projection is null for result=%d data=%s",
                    resultCode, ObjectUtils.getString(resultData)));
        }

        // start capture handling thread
        handlerThread = new HandlerThread("MediaProjectionScreenshoter");
        handlerThread.start();

        // create handler
        handler = new Handler(handlerThread.getLooper());

        // create reader
        imageReader = ImageReader.newInstance(screenSize.x, screenSize.y, PixelFormat.RGBA_8888, 4);

        // create listener
        ImageReader.OnImageAvailableListener imageListener = new ImageSaver(domainModel, screenSize, this, notificationManager, analytics);

        // attach listener to handler
        imageReader.setOnImageAvailableListener(imageListener, handler);

        // create virtual display
        try {
            // Renders the screen onto the reader's surface at the device's density, with no
            // virtual-display callback or handler.
            virtualDisplay = mediaProjection.createVirtualDisplay("MediaProjectionScreenshoter",
                    screenSize.x, screenSize.y, context.getResources().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, imageReader.getSurface(), null, null);
        } catch (SecurityException e) {
            // notify to open app, since app seems to not having sufficient permissions
            notificationManager.notifyToRestartOnScreenshotSaveError();

            // Rethrown after the notification so the caller still sees the failure.
            throw e;
        }
    }

    /**
     * Flag reads and writes go through the same lock.
     */
    private boolean isTakingScreenshot() {
        synchronized (lock) {
            return takingScreenshot;
        }
    }

    private void setTakingScreenshot(boolean takingScreenshot) {
        synchronized (lock) {
            this.takingScreenshot = takingScreenshot;
        }
    }
}
