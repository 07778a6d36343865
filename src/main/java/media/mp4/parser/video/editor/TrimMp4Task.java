package media.mp4.parser.video.editor;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the {@link TrimTask} interface using Mp4Parser.
 */
final class TrimMp4Task extends TrimTask {

    /**
     * These hold the times after sync adjustment, which are reported in the result.
     */
    long startSecs;
    long stopSecs;

    TrimMp4Task(TrimOperationInput input) {
        super(input);

        // initialize with the input start/stops
        startSecs = input.startSecs;
        stopSecs = input.stopSecs;
    }

    @Override
    public final void execute() throws Exception {
        super.execute();

        Movie movie = MovieCreator.build(input.inputVideoPath);
        // The original tracks are saved before being cleared, so the movie can be refilled with
        // cropped versions.
        final List<Track> originalTracks = movie.getTracks();
        //noinspection unchecked
        movie.setTracks(new LinkedList<Track>());

        double startTime = input.startSecs;
        double endTime = input.stopSecs;

        // adjust the start/stop time on the sync sample of the track that owns the sync sample.
        boolean gotSyncSample = false;
        for (Track track : originalTracks) {
            // The first track with sync samples fixes the cut times. A second such track throws.
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (gotSyncSample) {
                    throw new UnsupportedOperationException("The startTime has already been " +
                            "corrected by another track with SyncSample.");
                }

                // adjust given the sync sample of this track
                startTime = adjustToSyncSample(track, startTime, false);
                endTime = adjustToSyncSample(track, endTime, true);

                gotSyncSample = true;
            }
        }

        for (Track track : originalTracks) {
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = -1;
            long startSample = -1;
            long endSample = -1;

            for (long delta : track.getSampleDurations()) {
                // The check on lastTime skips samples with zero duration, so the first sample at a
                // given time wins.
                if (currentTime > lastTime && currentTime <= startTime) {
                    // last sample starting at or before the start time
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    // last sample starting at or before the end time
                    endSample = currentSample;
                }
                lastTime = currentTime;
                // Sample durations are in timescale units. For example, 1001 at timescale 30000 is
                // about 0.0334 seconds.
                currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                currentSample++;
            }
            // Samples are cropped in the range [startSample, endSample). A value left at -1
            // means no sample started by that time.
            movie.addTrack(new AppendTrack(new CroppedTrack(track, startSample, endSample)));
        }

        Mp4Utils.writeMovie(movie, input.outputVideoPath);
        // report the times as adjusted to the sync samples
        this.startSecs = Double.valueOf(startTime).longValue();
        this.stopSecs = Double.valueOf(endTime).longValue();

        this.result = new TrimResult() {
            @Override public long startSecs() {
                return startSecs;
            }

            @Override public long stopSecs() {
                return stopSecs;
            }
        };
    }

    private static double adjustToSyncSample(Track track, double time, boolean end) {
        long currentSample = 0;
        long[] sampleSyncArray = track.getSyncSamples();
        double[] sampleTime = new double[sampleSyncArray.length];
        double currentTime = 0;
        for (long delta : track.getSampleDurations()) {
            // Sync sample numbers are 1-based, hence the +1. The search requires the array to be
            // sorted.
            int index = Arrays.binarySearch(sampleSyncArray, currentSample + 1);
            if (index >= 0) {
                sampleTime[index] = currentTime;
            }
            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
            currentSample++;
        }
        double previous = 0;
        for (double timeOfSyncSample : sampleTime) {
            if (timeOfSyncSample > time) {
                if (end) {
                    return timeOfSyncSample;
                } else {
                    return previous;
                }
            }
            previous = timeOfSyncSample;
        }
        // When the time is past every sync sample, the last sync sample's time is returned for
        // both the start and the end.
        return sampleTime[sampleTime.length - 1];
    }
}
