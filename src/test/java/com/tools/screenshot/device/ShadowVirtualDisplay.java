package com.tools.screenshot.device;

import android.hardware.display.VirtualDisplay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a virtual display under Robolectric (see ShadowMediaProjection): release() stops
 * its frames before the caller closes the Surface's reader.
 */
@Implements(VirtualDisplay.class)
public class ShadowVirtualDisplay {

    boolean released;

    @Implementation
    protected void release() {
        synchronized (this) {
            released = true;
        }
    }
}
