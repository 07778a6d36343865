package ab.mediaencoder.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the tracks of its encoders into one mp4. The muxer starts once every encoder added its
 * track and stops once every encoder stopped. While paused the encoders drop their samples; the
 * paused time is taken off later timestamps so the file has no gap.
 */
public class MediaMuxerWrapper {

    private final MediaMuxer mediaMuxer;
    private final List<MediaEncoder> encoders = new ArrayList<>();
    private int tracks, stopped;
    private boolean started, paused;
    private long pauseStartNs, pausedNs;

    public MediaMuxerWrapper(String outputPath) throws IOException {
        mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public void prepare() throws IOException {
        for (MediaEncoder encoder : encoders) {
            encoder.prepare();
        }
    }

    public void startRecording() {
        for (MediaEncoder encoder : encoders) {
            encoder.startRecording();
        }
    }

    /**
     * Returns when every encoder has drained its last sample and the file is closed.
     */
    public void stopRecording() throws InterruptedException {
        for (MediaEncoder encoder : encoders) {
            encoder.stopRecording();
        }
        for (MediaEncoder encoder : encoders) {
            encoder.join();
        }
    }

    public synchronized void pauseRecording() {
        if (!paused) {
            paused = true;
            pauseStartNs = System.nanoTime();
        }
    }

    public synchronized void resumeRecording() {
        if (paused) {
            pausedNs += System.nanoTime() - pauseStartNs;
            paused = false;
            for (MediaEncoder encoder : encoders) {
                encoder.onResumed();
            }
        }
    }

    void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    synchronized int addTrack(MediaFormat format) {
        int track = mediaMuxer.addTrack(format);
        if (++tracks == encoders.size()) {
            mediaMuxer.start();
            started = true;
        }
        return track;
    }

    synchronized boolean isPaused() {
        return paused;
    }

    synchronized boolean isStarted() {
        return started;
    }

    /**
     * The presentation time to write for a sample taken at ptsUs, or -1 to drop it (paused).
     */
    synchronized long presentationTimeUs(long ptsUs) {
        return paused ? -1 : ptsUs - pausedNs / 1000;
    }

    synchronized void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        mediaMuxer.writeSampleData(track, data, info);
    }

    synchronized void onEncoderStopped() {
        if (++stopped == encoders.size()) {
            if (started) {
                mediaMuxer.stop();
            }
            mediaMuxer.release();
        }
    }
}
