/*
 * Trims a video with Android's MediaExtractor and MediaMuxer, copying compressed samples without
 * re-encoding. Every audio and video track is selected and added to the muxer, with indexMap
 * linking extractor indexes to muxer indexes. The source rotation is carried over, and the
 * extractor seeks near the start time. Samples are then copied in extractor order until the file
 * ends or a sample passes the stop time. The result reports the requested times, and exceptions
 * propagate to TaskRunner.
 */
package media.mp4.parser.video.editor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;
import android.util.SparseIntArray;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

final class TrimMuxerTask extends TrimTask {

    /**
     * Fallback of 1 MiB, used when no selected track declares KEY_MAX_INPUT_SIZE.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    TrimMuxerTask(TrimOperationInput input) {
        super(input);
    }

    @Override public final void execute() throws Exception {
        super.execute();

        // For example, startSecs 5 becomes 5000 ms here. It is later multiplied by 1000L to give
        // 5,000,000 microseconds for the extractor.
        Long timeStartMillis = TimeUnit.SECONDS.toMillis(input.startSecs);
        Long timeEndMillis = TimeUnit.SECONDS.toMillis(input.stopSecs);
        String inputFilePath = input.inputVideoPath;
        String outputtedTrimVideoFilePath = input.outputVideoPath;
        int timeStart = timeStartMillis.intValue();
        int timeEnd = timeEndMillis.intValue();

        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(inputFilePath);
        int numTracks = mediaExtractor.getTrackCount();
        MediaMuxer mediaMuxer = new MediaMuxer(outputtedTrimVideoFilePath,
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        // Set up the tracks.
        SparseIntArray indexMap = new SparseIntArray(numTracks);
        // -1 means no size has been seen yet. The largest KEY_MAX_INPUT_SIZE among the selected
        // tracks wins, so any single sample fits in dstBuf.
        int bufferSize = -1;
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = mediaExtractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);

            // Set up the tracks and retrieve the maximum buffer size for selected
            // tracks.
            boolean selectCurrentTrack = false;
            // Tracks with any other MIME type are never selected, so the extractor returns none of
            // their samples and indexMap has no entry for them.
            if (mime.startsWith("audio/")) {
                selectCurrentTrack = true;
            } else if (mime.startsWith("video/")) {
                selectCurrentTrack = true;
            }
            if (selectCurrentTrack) {
                mediaExtractor.selectTrack(i);
                // MediaMuxer accepts addTrack only before start(), which is why every track is set
                // up before copying begins.
                int dstIndex = mediaMuxer.addTrack(format);
                // Maps extractor track i to its muxer track index, which writeSampleData needs
                // later.
                indexMap.put(i, dstIndex);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    int newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    bufferSize = newSize > bufferSize ? newSize : bufferSize;
                }
            }
        }
        if (bufferSize < 0) {
            bufferSize = DEFAULT_BUFFER_SIZE;
        }

        // Carry the rotation of the source over to the output.
        MediaMetadataRetriever retrieverSrc = new MediaMetadataRetriever();
        String degreesString;
        try {
            // release() runs in the finally block even if reading the metadata throws.
            retrieverSrc.setDataSource(inputFilePath);
            degreesString = retrieverSrc.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } finally {
            retrieverSrc.release();
        }
        if (degreesString != null) {
            int degrees = Integer.parseInt(degreesString);
            // setOrientationHint must be called before start(). Negative values are skipped.
            if (degrees >= 0) {
                mediaMuxer.setOrientationHint(degrees);
            }
        }

        // A start of 0 copies from the beginning, so no seek is needed.
        if (timeStart > 0) {
            // SEEK_TO_CLOSEST_SYNC lands on the sync sample nearest the requested time, which may
            // lie before or after it.
            mediaExtractor.seekTo(timeStart * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }

        // Copy the samples from MediaExtractor to MediaMuxer. We will loop
        // for copying each sample and stop when we get to the end of the source
        // file or exceed the end time of the trimming.
        int offset = 0;
        int trackIndex = -1;
        ByteBuffer dstBuf = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        try {
            mediaMuxer.start();
            while (true) {
                // offset stays 0, so each sample overwrites the front of the same buffer.
                bufferInfo.offset = offset;
                bufferInfo.size = mediaExtractor.readSampleData(dstBuf, offset);
                // A negative size means the extractor has no more samples.
                if (bufferInfo.size < 0) {
                    Log.d("MediaMuxerUtils", "Saw input EOS.");
                    bufferInfo.size = 0;
                    break;
                } else {
                    bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                    // For example, stopSecs 10 becomes 10,000,000 microseconds. The first sample
                    // with a later timestamp ends copying.
                    if (timeEnd > 0 && bufferInfo.presentationTimeUs > timeEnd * 1000L) {
                        Log.d("MediaMuxerUtils", "The current sample is over the trim end time.");
                        break;
                    } else {
                        // The flags carry sync-sample marking through to the muxer.
                        bufferInfo.flags = mediaExtractor.getSampleFlags();
                        trackIndex = mediaExtractor.getSampleTrackIndex();
                        // Converts the extractor's track index to the muxer's index through
                        // indexMap.
                        mediaMuxer.writeSampleData(indexMap.get(trackIndex), dstBuf,
                                bufferInfo);
                        mediaExtractor.advance();
                    }
                }
            }
            // stop() finalizes the output file. It is reached only when the loop exits normally.
            mediaMuxer.stop();
        } catch (IllegalStateException e) {
            Log.w("MediaMuxerUtils", "The source video file is malformed");
            // The exception is rethrown so that TaskRunner records it in the task's error.
            throw e;
        } finally {
            // Both objects are released on every path, including failures.
            mediaMuxer.release();
            mediaExtractor.release();
        }

        // Reports the requested times, not the sync-sample position the seek actually landed on.
        this.result = new TrimResult() {
            @Override public long startSecs() {
                return input.startSecs;
            }

            @Override public long stopSecs() {
                return input.stopSecs;
            }
        };
    }
}
