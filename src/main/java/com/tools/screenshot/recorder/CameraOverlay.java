/*
 * Shows a floating, square camera preview as an overlay on top of other apps. The base overlay
 * manager handles the window, and this class adds the camera view, its size and the names of its
 * position keys. Attaching starts the wrapped camera and detaching stops it, so the camera only
 * runs while the overlay is on screen.
 */
package com.tools.screenshot.recorder;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import javax.inject.Inject;

final class CameraOverlay extends AbstractOverlayManager {

    /**
     * Both fields are set by field injection and the constructor leaves them null, so injection
     * must happen before attach, getWidth, getHeight or createView run.
     */
    @Inject
    CameraViewWrapper                              cameraWrapper;
    @Inject
    @SuppressWarnings("WeakerAccess")
    VideoSettingsModule.CameraInfo cameraInfo;

    CameraOverlay(@NonNull Service service, @NonNull NotificationProvider provider) {
        super(service, provider);
    }

    @Override
    public final void attach() {
        // The base attach runs before the camera starts, and detach stops the camera before the
        // base detach, so each step is undone in reverse order.
        super.attach();
        this.cameraWrapper.start();
    }

    @Override
    public final void detach() {
        this.cameraWrapper.stop();
        super.detach();
    }

    @Override
    @NonNull
    protected final String keyPosX() {
        return "pref_x_pos_camera";
    }

    @Override
    @NonNull
    protected final String keyPosY() {
        return "pref_y_pos_camera";
    }

    @Override
    protected final int getWidth() {
        // Width and height both return sizePixels, so the overlay is always square; for example, a
        // sizePixels of 300 gives a 300 by 300 window.
        return this.cameraInfo.sizePixels;
    }

    @Override
    protected final int getHeight() {
        return this.cameraInfo.sizePixels;
    }

    @NonNull
    @Override
    protected final View createView(Context context) {
        // The layout is inflated with no parent, so the caller attaches the view; the wrapper then
        // wraps this CameraView and applies the injected camera settings to it before it is
        // returned.
        final CameraView cameraView = (CameraView) View.inflate(context, R.layout.view_overlay_camera, null);
        this.cameraWrapper.wrap(cameraView).apply(this.cameraInfo);
        return cameraView;
    }

}
