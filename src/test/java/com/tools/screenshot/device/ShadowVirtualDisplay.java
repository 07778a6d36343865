package com.tools.screenshot.device;

import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a virtual display of the device screen under Robolectric: like a screen that keeps
 * refreshing, it sends a plain frame of its size (the display's) to its Surface's ImageReader
 * every 50 ms until it is released. Registered for every test in robolectric.properties.
 */
@Implements(VirtualDisplay.class)
public class ShadowVirtualDisplay {

    static final int FRAME_COLOR = Color.rgb(0x33, 0x99, 0xff);

    private boolean released;

    void show(final Surface surface, final int width, final int height) {
        Thread frames = new Thread(new Runnable() {
            @Override
            public void run() {
                // At most 200 frames 50 ms apart, about 10 seconds; after that the display goes
                // quiet even if it was never released.
                for (int i = 0; i < 200; i++) {
                    // This lock makes release wait for a frame in progress, so no frame is queued
                    // after release returns.
                    synchronized (ShadowVirtualDisplay.this) {
                        if (released) {
                            return;
                        }
                        ShadowScreenImageReader.queueFrame(surface, width, height, FRAME_COLOR);
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "virtual-display");
        // A daemon thread, so a display that is never released does not keep the test JVM alive.
        frames.setDaemon(true);
        frames.start();
    }

    @Implementation
    protected synchronized void release() {
        released = true;
    }
}
