/*
 * Shared mp4parser helpers. classifyTrack gives a three-way answer: true for sound, false for
 * video, and null for a null track or any other handler. writeMovie builds the movie with
 * DefaultMp4Builder and writes it to the given path.
 */
package media.mp4.parser.video.editor;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

final class Mp4Utils {
    static Boolean classifyTrack(Track track) {
        Boolean trackType = null;
        if (track != null) {
            String handler = track.getHandler();
            switch (handler) {
                case "soun": // audio
                    trackType = true;
                    break;
                case "vide": // video
                    trackType = false;
                    break;
                default:
                    // another unknown
            }
        }
        return trackType;
    }

    static void writeMovie(Movie movie, String outputVideoPath) throws Exception {
        Container mp4File = new DefaultMp4Builder().build(movie);
        // FileOutputStream creates the file, or truncates an existing one at that path.
        FileOutputStream fos = new FileOutputStream(outputVideoPath);
        FileChannel fc = fos.getChannel();
        mp4File.writeContainer(fc);
        fc.close();
        fos.close();
    }
}
