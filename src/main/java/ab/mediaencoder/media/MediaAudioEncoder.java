package ab.mediaencoder.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the microphone to AAC; while paused the samples read are thrown away.
 */
public class MediaAudioEncoder extends MediaEncoder {

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    private static final int SAMPLES_PER_FRAME = 1024;

    private final ByteBuffer buffer = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME * 2);
    private AudioRecord audioRecord;

    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
        // reading the microphone blocks, so draining must not wait as well
        drainTimeoutUs = 0;
    }

    @Override
    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, buffer.capacity() * 4));
        listener.onPrepared(this);
    }

    @Override
    void startRecording() {
        audioRecord.startRecording();
        super.startRecording();
    }

    @Override
    void feed() {
        buffer.clear();
        int read = audioRecord.read(buffer, buffer.capacity());
        if (read > 0 && !muxer.isPaused()) {
            buffer.limit(read);
            long ptsUs = System.nanoTime() / 1000;
            // a codec's input buffer may hold less than one read: the rest goes in the next ones,
            // each piece timed by its first sample (16-bit mono)
            while (buffer.hasRemaining()
                    && queue(buffer, ptsUs + buffer.position() / 2 * 1000000L / SAMPLE_RATE, 0)) {
            }
        }
    }

    @Override
    void signalEndOfInput() throws InterruptedException {
        buffer.clear().limit(0);
        while (!queue(buffer, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
            drain(0);
        }
    }

    /**
     * Queues as much of the data as the codec's input buffer holds, and moves the data past it.
     */
    private boolean queue(ByteBuffer data, long ptsUs, int flags) {
        int index = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
        if (index < 0) {
            return false;
        }
        ByteBuffer input = mediaCodec.getInputBuffer(index);
        input.clear();
        int size = Math.min(data.remaining(), input.remaining());
        ByteBuffer piece = data.duplicate();
        piece.limit(data.position() + size);
        input.put(piece);
        data.position(data.position() + size);
        mediaCodec.queueInputBuffer(index, 0, size, ptsUs, flags);
        return true;
    }

    @Override
    void release() {
        audioRecord.stop();
        audioRecord.release();
        super.release();
    }
}
