/*
 * Keeps a weak handle on one CameraView and applies start, stop, facing, opacity and size to it.
 * Each of these does nothing when no view is wrapped or the view has been collected. wrap must be
 * called first, and calling it again replaces the target. Start and stop failures are logged
 * rather than thrown, and a start that fails for lack of camera access also posts a user
 * notification.
 */
package com.tools.screenshot.camera;

import android.app.Notification;
import android.hardware.camera2.CameraAccessException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.ViewGroup;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class CameraViewWrapper {
    @Nullable
    private WeakReference<CameraView> viewRef;

    private final NotificationProvider notificationProvider;

    CameraViewWrapper(@NonNull NotificationProvider notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    /**
     * Returns this so calls can chain, for example wrapper.wrap(view).start().
     */
    public CameraViewWrapper wrap(@NonNull CameraView view) {
        viewRef = new WeakReference<>(view);
        return this;
    }

    public void start() {
        if (viewRef != null && viewRef.get() != null) {
            // Kept in a strong local so the same view serves both start and the notification's
            // context below.
            final CameraView view = viewRef.get();
            try {
                view.start();
            } catch (RuntimeException e) {
                // Only a RuntimeException caused by CameraAccessException counts as an
                // inaccessible camera. The notification uses fixed id 29283, so a repeat replaces
                // the earlier one rather than stacking.
                if (e.getCause() instanceof CameraAccessException) {
                    Timber.d(e, "camera is not accessible");
                    final Notification notification = notificationProvider.createCameraNotAccessibleNotification();
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(view.getContext());
                    notificationManager.notify(29283, notification);
                } else {
                    Timber.e(e, "camera start failed");
                }
            } catch (Exception e) {
                Timber.e(e, "camera start failed");
            }
        }
    }

    public void stop() {
        if (viewRef != null && viewRef.get() != null) {
            try {
                viewRef.get().stop();
            } catch (Exception e) {
                Timber.e(e, "camera stop failed");
            }
        }
    }

    /**
     * Applies facing, then opacity, then size; each step checks for the view on its own.
     */
    public void apply(@NonNull VideoSettingsModule.CameraInfo cameraInfo) {
        applyFacing(cameraInfo.facing);
        applyAlpha(cameraInfo.opacity);
        applySize(cameraInfo.sizePixels);
    }

    public void applyFacing(int facing) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().setFacing(facing);
        }
    }

    public void applyAlpha(int alpha) {
        if (viewRef != null && viewRef.get() != null) {
            // Opacity is a percentage: 100 maps to alpha 1.0 and 40 maps to 0.4, and the float
            // cast keeps the fraction from integer division.
            viewRef.get().setAlpha(alpha / (float) 100);
        }
    }

    /**
     * Sets width and height to the same pixel value, keeping the preview square. Unlike the other
     * setters, it logs why nothing changed, including null layout params, as before the view is
     * added to a layout.
     */
    public void applySize(int size) {
        if (viewRef != null) {
            final CameraView view = viewRef.get();
            if (view != null) {
                final ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.width = size;
                    params.height = size;
                    view.setLayoutParams(params);
                } else {
                    Timber.d("layout params are null for cameraview");
                }
            } else {
                Timber.d("camera view got GC'ed");
            }
        } else {
            Timber.e("must set a camera view");
        }
    }
}
