package com.tools.screenshot.device;

import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the device screen behind a MediaProjection under Robolectric: the virtual display
 * draws a plain frame of the requested (display) size into the given Surface every 50 ms, as a
 * screen that keeps refreshing would, until the display is released (ShadowVirtualDisplay). With
 * an ImageReader's Surface in GraphicsMode NATIVE the reader receives real RGBA frames.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {

    static final int FRAME_COLOR = Color.rgb(0x33, 0x99, 0xff);

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi,
            int flags, Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        final VirtualDisplay display = Shadow.newInstanceOf(VirtualDisplay.class);
        final ShadowVirtualDisplay screen = Shadow.extract(display);
        final Surface target = surface;
        Thread frames = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 100; i++) {
                    synchronized (screen) {
                        if (screen.released) {
                            return;
                        }
                        Canvas canvas = target.lockCanvas(null);
                        canvas.drawColor(FRAME_COLOR);
                        target.unlockCanvasAndPost(canvas);
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "virtual-display-frames");
        frames.setDaemon(true);
        frames.start();
        return display;
    }

    @Implementation
    protected void stop() {
    }
}
