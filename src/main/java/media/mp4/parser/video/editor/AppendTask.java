/*
 * Base for append tasks: rejects a null input with NullPointerException before any work starts.
 */
package media.mp4.parser.video.editor;

import static media.mp4.parser.video.editor.Preconditions.requireNonNull;

abstract class AppendTask extends AbstractTask<Boolean> {
    final AppendOperationInput input;

    AppendTask(AppendOperationInput input) {
        requireNonNull(input, "must provide input");
        this.input = input;
    }
}
