/*
 * Checks that the muxer's presentation times drop samples while recording is paused and, after
 * resuming, are shifted back by at least the time spent paused.
 */
package ab.mediaencoder.media;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaMuxerWrapperTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void pauseDropsSamplesAndResumeClosesTheGap() throws Exception {
        MediaMuxerWrapper muxer = new MediaMuxerWrapper(dir.newFile("out.mp4").getPath());
        assertEquals(1000, muxer.presentationTimeUs(1000));
        muxer.pauseRecording();
        assertEquals(-1, muxer.presentationTimeUs(2000));
        Thread.sleep(50);
        muxer.resumeRecording();
        // The pause lasted at least 50 ms, which is 50,000 µs, so an input of 1,000,000 µs must
        // come back at 950,000 µs or less.
        long shifted = muxer.presentationTimeUs(1_000_000);
        assertTrue(String.valueOf(shifted), shifted <= 1_000_000 - 50_000);
    }
}
