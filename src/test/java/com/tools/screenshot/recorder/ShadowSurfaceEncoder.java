package com.tools.screenshot.recorder;

import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Stand-in for a device encoder fed by its input Surface, which Robolectric's codec lacks: it gives
 * an input Surface (no frame reaches it), and the end of the input stream comes out of the codec as
 * an empty end-of-stream buffer, as on a device.
 */
@Implements(MediaCodec.class)
public class ShadowSurfaceEncoder extends ShadowMediaCodec {

    @RealObject
    private MediaCodec codec;

    @Implementation
    protected Surface createInputSurface() {
        // A bare Surface with nothing behind it; whatever is drawn to it never reaches the codec.
        return new Surface();
    }

    @Implementation
    protected void signalEndOfInputStream() {
        // Waits without limit for a free input buffer, then queues it empty (offset 0, size 0,
        // time 0) with the end-of-stream flag, which is what the output drain then sees.
        codec.queueInputBuffer(codec.dequeueInputBuffer(-1), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }
}
