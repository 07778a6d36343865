/*
 * Receives frames from an ImageReader, copies one into a bitmap, saves it through the domain model
 * and passes the saved file, or null, to the callback. The saved flag and attempt counter persist
 * across callbacks: the first acquired frame is dropped, later ones are tried until a save
 * succeeds, and after five acquisitions without one the callback gets null, preceded by a
 * notification and an analytics event when external storage is not mounted.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.KITKAT)
final class ImageSaver implements ImageReader.OnImageAvailableListener {
    private final DomainModel domainModel;
    private final Point screenSize;
    private final ImageSavedCallback callback;
    private final ScreenshotNotificationManager notificationManager;
    private final Analytics analytics;

    /**
     * Once true, every later frame is ignored, so at most one image is saved.
     */
    private boolean saved = false;
    /**
     * Counts acquisition tries, successful or not; it never passes five because calls then return
     * before acquiring.
     */
    private int attempts = 0;

    interface ImageSavedCallback {
        void onImageSaved(@Nullable File image);
    }

    ImageSaver(@NonNull DomainModel domainModel,
               @NonNull Point screenSize,
               @NonNull ImageSavedCallback callback,
               @NonNull ScreenshotNotificationManager notificationManager,
               @NonNull Analytics analytics) {
        this.domainModel = domainModel;
        this.screenSize = screenSize;
        this.callback = callback;
        this.notificationManager = notificationManager;
        this.analytics = analytics;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        if (saved) {
            Timber.d("already saved an image");
            return;
        } else if (attempts == 5) {
            callback.onImageSaved(null);
            return;
        }

        Image image = null;
        try {
            image = acquireImage(reader);
            // Requires attempts above one, so the frame from the first acquisition is closed
            // unsaved; saving is tried on acquisitions two to five.
            if (attempts > 1 && image != null) {
                Bitmap bitmap = toBitmap(image);
                if (bitmap != null) {
                    com.tools.screenshot.domainmodel.Image savedImage = domainModel.save(bitmap);
                    bitmap.recycle();
                    saved = savedImage != null;
                    if (saved) {
                        callback.onImageSaved(savedImage);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "failed to save image");
        } finally {
            // Closing hands the buffer back to the reader and runs even when saving threw;
            // otherwise the reader could run out of images to acquire.
            if (image != null) {
                image.close();
            }
        }

        // Reached on the fifth acquisition when no save succeeded; storage state is checked only
        // here, to explain the failure.
        if (!saved && attempts == 5) {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                notificationManager.notifyExternalStorareIsNotWritable();
                analytics.logImageNotSaved("unmounted_external_storage");
            }
            callback.onImageSaved(null);
        }
    }

    @Nullable
    private Bitmap toBitmap(Image image) {
        Bitmap bitmap = null;
        try {
            bitmap = createBitmapFromImage(image);
        } catch (Exception e) {
            Timber.e(e, "failed to get bitmap from captured image");
        }
        return bitmap;
    }

    @Nullable
    private Bitmap createBitmapFromImage(Image image) {
        final Image.Plane[] planes = image.getPlanes();
        if (planes == null) {
            throw new RuntimeException(
                    String.format("image=%s, does not have planes", image.toString())
            );
        }
        final ByteBuffer buffer = planes[0].getBuffer();
        if (buffer == null) {
            throw new RuntimeException(
                    String.format("image=%s, planes[0], buffer is null", image.toString())
            );
        }
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Bytes per row beyond the visible pixels, e.g. width 1080, pixel stride 4 and row stride
        // 4352 give 4352 - 4320 = 32 bytes of padding.
        int rowPadding = rowStride - pixelStride * screenSize.x;
        Bitmap bitmap = allocateBitmap(rowPadding, pixelStride, Bitmap.Config.ARGB_8888, screenSize);
        if (bitmap == null) {
            bitmap = allocateBitmap(rowPadding, pixelStride, Bitmap.Config.RGB_565, screenSize);
            if (bitmap == null) {
                throw new IllegalStateException("could not create bitmap");
            }
        }

        bitmap.copyPixelsFromBuffer(buffer);
        ((Buffer) buffer).clear();
        Bitmap newBitmap;
        try {
            // Crops off the padding columns; if that runs out of memory the padded bitmap is
            // returned as is.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenSize.x, screenSize.y);
        } catch (OutOfMemoryError e) {
            Timber.e(e, "Out of memory when cropping bitmap of screen size");
            newBitmap = bitmap;
        }
        // The padded bitmap is recycled only when a separate cropped copy exists, since after the
        // out-of-memory fallback it is the result itself.
        if (newBitmap != bitmap) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    @Nullable
    private Image acquireImage(ImageReader reader) {
        Image image = null;
        try {
            image = reader.acquireLatestImage();
        } catch (UnsupportedOperationException e) {
            Timber.d(e, "Failed to acquire latest image from image reader");
        } catch (RuntimeException e) {
            Timber.d(e, "Image reader context is not initialized");
        } catch (Exception e) {
            Timber.e(e, "Failed to acquire latest image from image reader");
        } finally {
            // Counted in finally so failed or empty acquisitions still use up one of the five
            // tries.
            attempts++;
        }
        return image;
    }

    private static Bitmap allocateBitmap(int rowPadding, int pixelStride, Bitmap.Config config, Point screenSize) {
        Bitmap result = null;
        try {
            // Width is widened by the padding in pixels, e.g. 1080 + 32 / 4 = 1088, so each bitmap
            // row matches one buffer row for copyPixelsFromBuffer.
            result = Bitmap.createBitmap(
                    screenSize.x + rowPadding / pixelStride,
                    screenSize.y,
                    config
            );
        } catch (OutOfMemoryError e) {
            Timber.e("got out of memory error for config=%s", config);
        }
        return result;
    }
}
