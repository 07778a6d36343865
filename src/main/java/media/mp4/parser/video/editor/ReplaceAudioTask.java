package media.mp4.parser.video.editor;

import static media.mp4.parser.video.editor.Preconditions2.requireNonNull;

abstract class ReplaceAudioTask extends Task2<Boolean> {
    /**
     * Unlike the other task inputs, this field is not final.
     */
    ReplaceAudioOperationInput input;

    ReplaceAudioTask(ReplaceAudioOperationInput input) {
        requireNonNull(input, "Must provide input");
        this.input = input;
    }
}
