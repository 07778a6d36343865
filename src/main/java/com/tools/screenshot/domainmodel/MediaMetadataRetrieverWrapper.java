/*
 * Wraps a single MediaMetadataRetriever so that failures return 0 or null instead of throwing.
 * setDataSource must be called first; it sets prepared only if the source opens. The width, height
 * and frame methods check that flag before touching the retriever. getFrame lets the retriever
 * choose the frame, and getFrameAtTime converts milliseconds to microseconds and asks for the
 * closest frame. release frees the retriever, and every error is logged through Timber rather than
 * rethrown.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.ParseUtils;
import com.tools.screenshot.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Wrap the {@link android.media.MediaMetadataRetriever}.
 * */
public class MediaMetadataRetrieverWrapper {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * This is package-private state for the most recent source; it is false until a setDataSource
     * call succeeds.
     */
    boolean prepared = false;

    public void setDataSource(@NonNull final Context context, @NonNull final Uri videoUri) {
        // The flag is reset before trying the new source, so if that source fails, later reads
        // return 0 or null instead of data from the previous video.
        prepared = false;
        try {
            retriever.setDataSource(context, videoUri);
            prepared = true;
        } catch (final Exception e) {
            Timber.d(e);
        }
    }

    public int getWidth() {
        // This returns 0 when no source is prepared, and also when the key is missing or its value
        // cannot be parsed, so 0 cannot tell "unknown" apart from a real value.
        return prepared ? extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) : 0;
    }

    public int getHeight() {
        return prepared ? extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) : 0;
    }

    @Nullable
    public Bitmap getFrame() {
        return getFrameAt(null);
    }

    @Nullable
    public Bitmap getFrameAtTime(final long timeMS) {
        return getFrameAt(timeMS);
    }

    @Nullable
    private Bitmap getFrameAt(Long timeMS) {
        // A null time means no position is requested; otherwise the time is scaled, for example
        // 1500 ms becomes 1,500,000 microseconds before decoding.
        return prepared ? decodeFrame(timeMS != null ? TimeUnit.MILLISECONDS.toMicros(timeMS) : null) : null;
    }

    public void release() {
        // Declares IOException since API 29.
        try {
            retriever.release();
        } catch (final Exception e) {
            Timber.e(e);
        }
    }

    @Nullable
    private Bitmap decodeFrame(Long timeInMicroSec) {
        Bitmap bmp = null;
        if(timeInMicroSec == null) {
            try {
                bmp = retriever.getFrameAtTime();
            } catch (final Exception e) {
                Timber.e(e);
            }
        } else {
            try {
                // OPTION_CLOSEST asks for the frame nearest this time rather than the nearest sync
                // frame; if decoding throws, the error is logged and null is returned.
                bmp = retriever.getFrameAtTime(timeInMicroSec, MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (final Exception e) {
                Timber.e(e);
            }
        }
        return bmp;
    }

    final int extractMetadataInt(final int key) {
        String value = null;
        try {
            // An IllegalStateException is logged only at debug level, while any other failure is
            // logged as an error; in both cases value stays null.
            value = retriever.extractMetadata(key);
        } catch (final IllegalStateException e) {
            Timber.d(e);
        } catch (final Exception e) {
            Timber.e(e);
        }
        // A null or empty value gives 0 without parsing; for example "1920" is passed to
        // ParseUtils.parseInt with 0 as its fallback.
        return StringUtils.isEmpty(value) ? 0 : ParseUtils.parseInt(value, 0);
    }

}
