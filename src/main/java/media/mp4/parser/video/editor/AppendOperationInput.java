/*
 * Append request: the input paths in playback order and the path the joined file is written to.
 */
package media.mp4.parser.video.editor;

import java.util.Collection;

import static media.mp4.parser.video.editor.Preconditions.checkArgument;
import static media.mp4.parser.video.editor.Preconditions.requireNonNull;

/**
 * The {@link VideoEditor#append} request information.
 */
public class AppendOperationInput {
    final Collection<String> inputVideoPaths;
    final String outputVideoPath;

    public AppendOperationInput(Collection<String> inputVideoPaths, String outputVideoPath) {
        // Null and empty collections both fail with IllegalArgumentException. Individual null
        // entries are not checked here.
        checkArgument(inputVideoPaths != null && !inputVideoPaths.isEmpty(), "Must provide input video files");
        requireNonNull(outputVideoPath, "Must provide output video path");

        // The collection is stored by reference, so a caller's later changes to it are seen by the
        // task.
        this.inputVideoPaths = inputVideoPaths;
        this.outputVideoPath = outputVideoPath;
    }

    public Collection<String> getInputVideoPaths() {
        return inputVideoPaths;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }
}
