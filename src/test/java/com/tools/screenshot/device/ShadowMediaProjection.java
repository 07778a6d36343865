package com.tools.screenshot.device;

import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the screen capture behind a MediaProjection under Robolectric: a virtual display
 * shows the screen into the given Surface (see ShadowVirtualDisplay). Registered for every test in
 * robolectric.properties.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi,
            int flags, Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        // A bare display whose shadow starts sending frames of the requested size into the
        // surface. Name, dpi, flags, callback and handler are ignored.
        VirtualDisplay display = Shadow.newInstanceOf(VirtualDisplay.class);
        ShadowVirtualDisplay shadow = Shadow.extract(display);
        shadow.show(surface, width, height);
        return display;
    }

    /**
     * Nothing to stop here: frames end when the display is released.
     */
    @Implementation
    protected void stop() {
    }
}
