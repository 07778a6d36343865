/*
 * Records the screen with the media projection API, drawing a virtual display straight onto the
 * surface of a MediaRecorder. prepare builds and sets up a fresh recorder through the
 * RecorderHandler, then gets a projection from the inherited resultCode and data, then creates the
 * display at the configured size and density. start only begins recording, so prepare must run
 * first. stop takes everything down and always releases the virtual display. Pausing and resuming
 * are not supported and throw.
 */
package com.tools.screenshot.recorder;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;

import com.tools.screenshot.setup.Configuration;

import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class ProjectionScreenRecorder extends ScreenRecorder {

    private final MediaProjectionManager projectionManager;
    private final RecorderHandler        recorderHandler = new RecorderHandler();
    @Nullable
    private       VirtualDisplay         virtualDisplay;
    @Nullable
    private       MediaProjection        projection;
    @Nullable
    private       MediaRecorder          mediaRecorder;

    ProjectionScreenRecorder(@NonNull Context context, @NonNull Configuration configuration) {
        super(context, configuration);
        // The same configuration is stored in the handler, and prepare later reads the display
        // width, height and density from it.
        this.recorderHandler.setConfiguration(configuration);
        this.projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    @Override
    final void start() throws Exception {
        // Nothing happens if prepare has not created a recorder yet.
        if (this.mediaRecorder != null) {
            this.mediaRecorder.start();
        }
    }

    @Override
    final void stop() throws Exception {
        try {
            if (this.projection != null) {
                this.projection.stop();
                this.projection = null;
            }
            if (this.mediaRecorder != null) {
                this.mediaRecorder.stop();
                this.mediaRecorder.release();
                this.mediaRecorder = null;
            }
        } catch (RuntimeException e) { //NOSONAR
            Timber.d(e, "stopping recorder/projection failed");
        } catch (Exception e) {//NOSONAR
            Timber.e(e, "stopping recorder/projection failed");
        } finally {
            // The virtual display is released even when stopping the projection or the recorder
            // fails.
            if (this.virtualDisplay != null) {
                this.virtualDisplay.release();
                this.virtualDisplay = null;
            }
        }
    }

    @Override
    final void prepare() throws Exception {
        // A recorder left over from an earlier prepare is stopped and released before it is
        // replaced.
        if (this.mediaRecorder != null) {
            this.mediaRecorder.stop();
            this.mediaRecorder.release();
        }
        this.mediaRecorder = new MediaRecorder();
        // The handler sets up the new recorder; prepare must come after that setup, and the
        // recorder surface is used below only after prepare has run.
        this.recorderHandler.init(this.mediaRecorder);
        try {
            this.mediaRecorder.prepare();
        } catch (IOException e) {
            // An IOException becomes an unchecked exception, and in that case no projection or
            // display is created.
            throw new RuntimeException("Failed to prepare media recorder", e);
        }

        // resultCode and data are inherited from ScreenRecorder; if the manager returns null for
        // them, preparing fails with both values in the message.
        this.projection = this.projectionManager.getMediaProjection(resultCode, data);
        if (this.projection == null) {
            throw new RuntimeException(String.format(Locale.ENGLISH, "projection is null for resultCode=%d data=%s", resultCode, data));
        }
        final Surface surface = this.mediaRecorder.getSurface();
        final Configuration configuration = this.recorderHandler.getConfiguration();
        // The display renders into the recorder's input surface, so whatever is drawn on it
        // becomes the video frames.
        this.virtualDisplay = this.projection.createVirtualDisplay("ABScreenRecorder",
                configuration.getWidth(),
                configuration.getHeight(),
                configuration.getDensity(),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                surface, null, null);
    }

    @Override
    final void pause() throws Exception {
        throw new UnsupportedOperationException("Pause functionality is not supported");
    }

    @Override
    final void resume() throws Exception {
        throw new UnsupportedOperationException("Resume functionality is not supported");
    }

    /**
     * Releases only the recorder. The projection and the virtual display are left for stop().
     */
    @Override
    public final void release() {
        if (this.mediaRecorder != null) {
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
    }

}
