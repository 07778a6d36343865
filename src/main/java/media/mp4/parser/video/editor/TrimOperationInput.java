/*
 * Trim request in whole seconds. The constructor checks the input path first, then requires 0 <=
 * startSecs < stopSecs with stopSecs > 0, then checks the output path.
 */
package media.mp4.parser.video.editor;

import static media.mp4.parser.video.editor.Preconditions.checkArgument;
import static media.mp4.parser.video.editor.Preconditions.requireNonNull;

/**
 * The {@link VideoEditor#trim} request information.
 */
public class TrimOperationInput {
    final String inputVideoPath;
    final long startSecs;
    final long stopSecs;
    final String outputVideoPath;

    public TrimOperationInput(String inputVideoPath, long startSecs, long stopSecs,
                              String outputVideoPath) {
        requireNonNull(inputVideoPath, "Must provide input video");
        // This message is formatted before the call, so it is built even when the check passes.
        checkArgument(startSecs >= 0, String.format("startSecs=%d must be >= 0", startSecs));
        checkArgument(stopSecs > 0, String.format("stopSecs=%d must be > 0", stopSecs));
        // For example, start 5 and stop 5 fail here with "startSecs=5 must be < stopSecs=5".
        checkArgument(startSecs < stopSecs, "startSecs=%d must be < stopSecs=%d", startSecs, stopSecs);
        requireNonNull(outputVideoPath, "Must provide output video path");

        this.inputVideoPath = inputVideoPath;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.outputVideoPath = outputVideoPath;
    }

    @Override public String toString() {
        return "inputVideo=" + inputVideoPath
                + " startSecs=" + startSecs
                + " stopSecs=" + stopSecs
                + " outputVideo=" + outputVideoPath;
    }
}
