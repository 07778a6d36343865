package com.tools.screenshot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.WrappingTrack;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Media files that mp4parser really writes, and a wait for background work, for the tests. */
public final class TestVideos {

    /** Writes an mp4 with one track per handler ("vide", "soun"), each of one-second samples. */
    public static File mp4(File file, int seconds, String... handlers) throws Exception {
        Movie movie = new Movie();
        for (final String handler : handlers) {
            TextTrackImpl track = new TextTrackImpl();
            for (int i = 0; i < seconds; i++) {
                // Times are in milliseconds. With seconds = 3 the lines span 0–1000, 1000–2000 and
                // 2000–3000.
                track.getSubs().add(new TextTrackImpl.Line(i * 1000L, (i + 1) * 1000L, "s" + i));
            }
            // A text track reported under another handler, so the file has "vide" or "soun" tracks
            // whose samples are text.
            movie.addTrack(new WrappingTrack(track) {
                @Override public String getHandler() {
                    return handler;
                }
            });
        }
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(file)) {
            container.writeContainer(out.getChannel());
        }
        return file;
    }

    /** Writes an ADTS AAC stream (8 kHz mono) of the given count of 1024-sample frames. */
    public static File aac(File file, int frames) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each frame is 15 bytes long: the 7-byte header below plus the 8 zero bytes written
            // after it.
            int length = 7 + 8;
            for (int i = 0; i < frames; i++) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) (0x40 | (11 << 2)),
                        (byte) (0x40 | (length >> 11)), (byte) ((length >> 3) & 0xFF),
                        (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC});
                out.write(new byte[8]);
            }
        }
        return file;
    }

    /** Seconds of the file's track with the handler, or -1 if it has none. */
    public static double seconds(File file, String handler) throws Exception {
        for (Track track : MovieCreator.build(file.getPath()).getTracks()) {
            if (handler.equals(track.getHandler())) {
                // The duration is counted in timescale units, so dividing by the units per second
                // gives seconds.
                return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
            }
        }
        // This is also the result for a file with no tracks at all.
        return -1;
    }

    /** The samples of each of the file's tracks with the handler, in the file's track order. */
    public static List<List<ByteBuffer>> samples(File file, String handler) throws Exception {
        List<List<ByteBuffer>> tracks = new ArrayList<>();
        for (Track track : MovieCreator.build(file.getPath()).getTracks()) {
            if (handler.equals(track.getHandler())) {
                tracks.add(samples(track));
            }
        }
        return tracks;
    }

    public static List<ByteBuffer> samples(Track track) {
        List<ByteBuffer> samples = new ArrayList<>();
        for (Sample sample : track.getSamples()) {
            samples.add(sample.asByteBuffer());
        }
        return samples;
    }

    /**
     * Sets the app's video save location to a folder of the external storage and returns it.
     * (Robolectric puts the public Movies folder outside the external storage that FileProvider
     * shares, which a device does not.)
     */
    public static File outputDir() {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/Recordings");
        dir.mkdirs();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_save_location), dir.getPath()).commit();
        return dir;
    }

    /** Runs the main looper until the condition holds, for work that ends on a background thread. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of 10 ms plus idling, about five seconds, before it fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private TestVideos() {
    }
}
