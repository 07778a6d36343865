package com.tools.screenshot.recorder;

import android.media.projection.MediaProjection;
import android.os.Handler;

import com.tools.screenshot.device.ShadowMediaProjection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the screen capture behind a MediaProjection (the device package's) that also takes
 * the callback a recorder registers before it asks for a virtual display.
 */
@Implements(MediaProjection.class)
public class ShadowRecordingProjection extends ShadowMediaProjection {

    /**
     * The callback is taken and dropped, so nothing is ever called back through it from here.
     */
    @Implementation
    protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
    }
}
