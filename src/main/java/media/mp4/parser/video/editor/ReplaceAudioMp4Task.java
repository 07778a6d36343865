package media.mp4.parser.video.editor;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.googlecode.mp4parser.authoring.tracks.MP3TrackImpl;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

final class ReplaceAudioMp4Task extends ReplaceAudioTask {

    ReplaceAudioMp4Task(ReplaceAudioOperationInput input) {
        super(input);
    }

    @Override public final void execute() throws Exception {
        super.execute();

        // The result stays false if an exception interrupts the task before the final assignment.
        result = false; // fail by default
        List<Track> audioTracks = new LinkedList<>();
        List<Track> allTracks = new LinkedList<>();

        Movie video = MovieCreator.build(input.inputVideoPath);
        final List<Track> inputTracks = video.getTracks();
        double videoSecs = 0;
        for (Track track : inputTracks) {
            final Boolean classification = Mp4Utils.classifyTrack(track);
            if (classification != null && !classification) {
                videoSecs = Math.max(videoSecs, seconds(track));
            }
            // This drops only audio tracks from the video and keeps video and unknown handlers.
            // With replaceOriginalAudio off, the audio tracks are kept too.
            if (!input.replaceOriginalAudio || classification == null || !classification) {
                // keep video and everything that's neither video nor sound
                allTracks.add(track);
            }
        }

        String inputAudioPath = input.inputAudioPath;
        String extension = "";
        int dotLoc = inputAudioPath.lastIndexOf('.');
        // A path with no dot falls through to the MP4 branch.
        if (dotLoc != -1) {
            extension = inputAudioPath.substring(dotLoc + 1);
        }
        // Locale.ENGLISH keeps the lowercase conversion of the extension stable whatever the
        // device locale.
        switch (extension.toLowerCase(Locale.ENGLISH)) {
        case "mp3":
            MP3TrackImpl mp3Track = new MP3TrackImpl(
                    new FileDataSourceImpl(input.inputAudioPath));
            audioTracks.add(mp3Track);
            break;
        case "aac":
            AACTrackImpl aacTrack = new AACTrackImpl(
                    new FileDataSourceImpl(input.inputAudioPath));
            audioTracks.add(aacTrack);
            break;
        default:
            // default to mp4
            collectAudioTracks(audioTracks);
            break;
        }

        // add the replacement audio tracks
        for (Track track : audioTracks) {
            allTracks.add(input.loopAudio ? loop(track, videoSecs) : track);
        }

        Movie result = new Movie();
        // Video tracks come first, then the replacement audio. addTrack gives a track whose id is
        // already taken a new one.
        for (Track track : allTracks) {
            result.addTrack(track);
        }

        Mp4Utils.writeMovie(result, input.outputVideoPath);
        this.result = true;
    }

    private static double seconds(Track track) {
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    /**
     * Repeats the track until it lasts the given seconds, then cuts it after the last sample that
     * starts before them.
     */
    private static Track loop(Track track, double secs) throws IOException {
        List<Track> copies = new LinkedList<>();
        for (double covered = 0; covered < secs; covered += seconds(track)) {
            copies.add(track);
        }
        Track looped = new AppendTrack(copies.toArray(new Track[copies.size()]));
        long samples = 0;
        double time = 0;
        for (long delta : looped.getSampleDurations()) {
            if (time >= secs) {
                break;
            }
            time += (double) delta / looped.getTrackMetaData().getTimescale();
            samples++;
        }
        return new CroppedTrack(looped, 0, samples);
    }

    private void collectAudioTracks(List<Track> audioTracks) throws IOException {
        Movie audio = MovieCreator.build(input.inputAudioPath);
        for (Track track : audio.getTracks()) {
            final Boolean classification = Mp4Utils.classifyTrack(track);
            if (classification != null && classification) {
                // keep only audio
                audioTracks.add(track);
            }
        }
    }
}
