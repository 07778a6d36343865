/*
 * Fakes an ImageReader under Robolectric so that captured screens carry pixels. newInstance
 * registers each reader by its own Surface. ShadowVirtualDisplay pushes frames through queueFrame,
 * which finds the reader by that Surface, stores a solid-colour Frame as the latest image and
 * posts onImageAvailable to the listener's Handler. The consumer then calls acquireLatestImage,
 * which hands that frame over once. The size and format given to newInstance are ignored; each
 * frame takes the width and height its caller passes. A listener must be set before frames arrive,
 * and close unregisters the Surface so that later frames are dropped.
 */
package com.tools.screenshot.device;

import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the ImageReader that receives a virtual display's frames under Robolectric (its own
 * shadows hand out no pixels): each frame from ShadowVirtualDisplay becomes the latest Image, one
 * RGBA_8888 plane of the reader's size, and the listener is told on its Handler. Registered for
 * every test in robolectric.properties.
 */
@Implements(ImageReader.class)
public class ShadowScreenImageReader {

    /**
     * Maps each reader's Surface to its shadow, so queueFrame, which only knows the Surface, can
     * reach the reader; every access locks the map itself.
     */
    private static final Map<Surface, ShadowScreenImageReader> READERS = new WeakHashMap<>();

    @RealObject private ImageReader realReader;
    /**
     * One Surface per reader, made at construction and returned by getSurface. The caller passes
     * this exact object to the virtual display, so the lookup in queueFrame matches it.
     */
    private final Surface surface = new Surface();
    private ImageReader.OnImageAvailableListener listener;
    private Handler handler;
    private Image latest;

    @Implementation
    protected static ImageReader newInstance(int width, int height, int format, int maxImages) {
        ImageReader reader = Shadow.newInstanceOf(ImageReader.class);
        synchronized (READERS) {
            READERS.put(((ShadowScreenImageReader) Shadow.extract(reader)).surface,
                    (ShadowScreenImageReader) Shadow.extract(reader));
        }
        return reader;
    }

    @Implementation
    protected Surface getSurface() {
        return surface;
    }

    @Implementation
    protected synchronized void setOnImageAvailableListener(
            ImageReader.OnImageAvailableListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Implementation
    protected synchronized Image acquireLatestImage() {
        // The frame is returned once and then cleared, so a second call before the next queued
        // frame gives null.
        Image image = latest;
        latest = null;
        return image;
    }

    @Implementation
    protected void close() {
        // The map lock and this reader's lock are taken one after the other, never nested, which
        // matches the order in queueFrame.
        synchronized (READERS) {
            READERS.remove(surface);
        }
        synchronized (this) {
            listener = null;
        }
    }

    static void queueFrame(Surface surface, int width, int height, int color) {
        final ShadowScreenImageReader reader;
        synchronized (READERS) {
            reader = READERS.get(surface);
        }
        if (reader == null) {
            return;
        }
        synchronized (reader) {
            // The listener is copied into a local under the reader's lock, so the posted callback
            // still has a listener to call if close runs after posting.
            final ImageReader.OnImageAvailableListener listener = reader.listener;
            // With no listener yet, or after close, the frame is dropped and latest is left
            // unchanged.
            if (listener == null) {
                return;
            }
            // Replaces any frame not yet acquired, so only the newest is kept.
            reader.latest = new Frame(width, height, color);
            final ImageReader realReader = reader.realReader;
            reader.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onImageAvailable(realReader);
                }
            });
        }
    }

    /** One frame: a single plane of RGBA bytes, rows without padding. */
    private static final class Frame extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane plane;

        Frame(int width, int height, int color) {
            this.width = width;
            this.height = height;
            // Four bytes per pixel: for example, 2 x 3 pixels gives 24 bytes and a row stride of
            // 8.
            final ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
            for (int i = 0; i < width * height; i++) {
                // Writes red, green, blue, then alpha, taken from the ARGB int. FRAME_COLOR
                // 0xFF3399FF becomes the bytes 0x33, 0x99, 0xFF, 0xFF, which is the RGBA_8888
                // order.
                buffer.put((byte) (color >> 16)).put((byte) (color >> 8)).put((byte) color)
                        .put((byte) (color >>> 24));
            }
            // Rewinds so a reader starts at the first pixel; the one buffer is shared by every
            // getPlanes call, and so is its position.
            buffer.rewind();
            plane = new Plane() {
                @Override public int getRowStride() { return Frame.this.width * 4; }
                @Override public int getPixelStride() { return 4; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }

        @Override public int getFormat() { return PixelFormat.RGBA_8888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return new Plane[] {plane}; }
        @Override public void close() { }
    }
}
