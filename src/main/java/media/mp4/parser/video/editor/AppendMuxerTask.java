/*
 * Joins several MP4 files end to end using mp4parser. Each input path is parsed in collection
 * order, and its sound and video tracks are sorted into two lists. Each list is then concatenated
 * into a single AppendTrack, and the new movie is written to the output path. The result becomes
 * true only after the write returns. Any exception leaves it null, because super.execute cleared
 * it.
 */
package media.mp4.parser.video.editor;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

final class AppendMuxerTask extends AppendTask {

    AppendMuxerTask(AppendOperationInput input) {
        super(input);
    }

    @Override
    public final void execute() throws Exception {
        // Clears the error and result left by an earlier run of this same task.
        super.execute();

        // get movies and split their respective tracks by type
        LinkedList<Track> audioTracks = new LinkedList<>();
        LinkedList<Track> videoTracks = new LinkedList<>();
        for (String inputVideoPath : input.inputVideoPaths) {
            final Movie movie = MovieCreator.build(inputVideoPath);
            splitTracksByHandler(movie, audioTracks, videoTracks);
        }

        final Movie result = new Movie();
        // append audio and video
        addAppendedTrack(result, audioTracks);
        addAppendedTrack(result, videoTracks);

        Mp4Utils.writeMovie(result, input.outputVideoPath);

        this.result = true;
    }

    private static void addAppendedTrack(Movie result, List<Track> tracks) throws IOException {
        if (!tracks.isEmpty()) {
            // AppendTrack plays its tracks in array order, so the output follows the input
            // collection's order. An empty list adds no track, so inputs with no sound produce a
            // video-only file.
            result.addTrack(new AppendTrack(tracks.toArray(new Track[tracks.size()])));
            tracks.clear();
        }
    }

    private static void splitTracksByHandler(Movie movie, List<Track> audioTracks,
            List<Track> videoTracks) {
        for (Track track : movie.getTracks()) {
            // Only the "soun" and "vide" handlers are collected. Tracks with any other handler
            // match no case and are left out of the output.
            switch (track.getHandler()) {
                case "soun":
                    audioTracks.add(track);
                    break;
                case "vide":
                    videoTracks.add(track);
                    break;
            }
        }
    }
}
