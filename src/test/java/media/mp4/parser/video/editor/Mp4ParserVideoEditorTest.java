/*
 * Tests Mp4ParserVideoEditor's trim against an mp4 built on the fly with mp4parser. makeMp4 writes
 * a timed text track with one sample per second, and seconds parses a file back and turns its
 * first track's duration into seconds. The last two tests check only that TrimOperationInput's
 * constructor rejects bad input.
 */
package media.mp4.parser.video.editor;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class Mp4ParserVideoEditorTest {
    /**
     * A fresh folder for each test, which JUnit deletes afterwards.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /** Writes an mp4 whose one track has a one-second sample for each second. */
    static File makeMp4(File file, int seconds) throws Exception {
        // A text track gives timed samples without any video encoding.
        TextTrackImpl track = new TextTrackImpl();
        for (int i = 0; i < seconds; i++) {
            // Times are in milliseconds: seconds = 3 gives samples [0, 1000), [1000, 2000) and
            // [2000, 3000), with texts s0, s1 and s2.
            track.getSubs().add(new TextTrackImpl.Line(i * 1000L, (i + 1) * 1000L, "s" + i));
        }
        Movie movie = new Movie();
        movie.addTrack(track);
        // The movie is built into an mp4 box tree and written through the stream's channel.
        // try-with-resources closes the file.
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(file)) {
            container.writeContainer(out.getChannel());
        }
        return file;
    }

    static double seconds(File file) throws Exception {
        Track track = MovieCreator.build(file.getPath()).getTracks().get(0);
        // The duration is in timescale units, so dividing gives seconds; for example, 40000 units
        // at a timescale of 10000 gives 4.0.
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    @Test
    public void trimFromTheStartWritesAShorterVideo() throws Exception {
        File input = makeMp4(dir.newFile("in.mp4"), 10);
        File output = new File(dir.getRoot(), "out.mp4");

        // A start of 0 and a stop of 4 on a 10 second input should give a 4 second output.
        Output<TrimResult> result = new Mp4ParserVideoEditor()
                .trim(new TrimOperationInput(input.getPath(), 0, 4, output.getPath()));

        // A null error means the trim succeeded.
        assertNull(result.error());
        // The input file must be left unchanged at 10 seconds.
        assertEquals(10.0, seconds(input), 0.01);
        assertEquals(4.0, seconds(output), 0.01);
        assertTrue(output.length() < input.length());
    }

    @Test(expected = IllegalArgumentException.class)
    public void stopBeforeStartIsRefused() {
        // A stop of 2 before a start of 5 must be rejected by the constructor itself, before any
        // file is touched.
        new TrimOperationInput("in.mp4", 5, 2, "out.mp4");
    }

    @Test(expected = NullPointerException.class)
    public void missingOutputPathIsRefused() {
        // A null output path must be rejected in the constructor.
        new TrimOperationInput("in.mp4", 0, 2, null);
    }
}
