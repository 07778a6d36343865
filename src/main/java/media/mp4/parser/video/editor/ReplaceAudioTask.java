/*
 * Base for replace-audio tasks: a null input is rejected with NullPointerException at
 * construction.
 */
package media.mp4.parser.video.editor;

import static media.mp4.parser.video.editor.Preconditions.requireNonNull;

abstract class ReplaceAudioTask extends AbstractTask<Boolean> {
    ReplaceAudioOperationInput input;

    ReplaceAudioTask(ReplaceAudioOperationInput input) {
        requireNonNull(input, "Must provide input");
        this.input = input;
    }
}
