package ab.mediaencoder.media;

import android.media.MediaCodec;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An encoder of one track of a MediaMuxerWrapper; it feeds and drains its codec on its own thread
 * from startRecording() until stopRecording(), then ends the stream and releases everything.
 */
public abstract class MediaEncoder {

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onError(Throwable e);

        void onStopped(MediaEncoder encoder);
    }

    static final long TIMEOUT_USEC = 10000;

    final MediaMuxerWrapper muxer;
    final MediaEncoderListener listener;
    MediaCodec mediaCodec;
    // how long a drain waits for output while recording; an encoder that blocks on its input uses 0
    long drainTimeoutUs = TIMEOUT_USEC;
    volatile boolean isCapturing;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private int trackIndex = -1;
    private long lastPtsUs = -1;
    private Thread thread;

    MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    /** Builds and starts the codec, then tells the listener. */
    abstract void prepare() throws IOException;

    /** Gives the codec its input; called in a loop while recording. */
    void feed() throws Exception {
    }

    abstract void signalEndOfInput() throws Exception;

    /** Called when recording resumes after a pause. */
    void onResumed() {
    }

    void startRecording() {
        isCapturing = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, getClass().getSimpleName());
        thread.start();
    }

    void stopRecording() {
        isCapturing = false;
    }

    void join() throws InterruptedException {
        if (thread != null) {
            thread.join();
        }
    }

    void release() {
        mediaCodec.stop();
        mediaCodec.release();
    }

    private void record() {
        try {
            while (isCapturing) {
                feed();
                drain(drainTimeoutUs);
            }
            signalEndOfInput();
            while (!drain(TIMEOUT_USEC)) {
                // until the end of stream comes out
            }
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            try {
                release();
            } catch (Exception e) {
                listener.onError(e);
            }
            muxer.onEncoderStopped();
            listener.onStopped(this);
        }
    }

    /**
     * Writes all output the codec has ready; returns true once the end of stream came out.
     */
    boolean drain(long timeoutUs) throws InterruptedException {
        while (true) {
            int index = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(mediaCodec.getOutputFormat());
                // the muxer starts when every encoder has added its track
                while (isCapturing && !muxer.isStarted()) {
                    Thread.sleep(10);
                }
            } else if (index >= 0) {
                ByteBuffer data = mediaCodec.getOutputBuffer(index);
                long ptsUs = muxer.presentationTimeUs(bufferInfo.presentationTimeUs);
                // codec config is in the track's format; samples from a pause, or that would go
                // back in time after one, are dropped
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0
                        && muxer.isStarted() && ptsUs > lastPtsUs) {
                    bufferInfo.presentationTimeUs = ptsUs;
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                    lastPtsUs = ptsUs;
                }
                mediaCodec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            }
        }
    }
}
