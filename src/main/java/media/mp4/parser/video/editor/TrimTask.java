/*
 * Base for trim tasks producing a TrimResult. A null input fails with NullPointerException at
 * construction.
 */
package media.mp4.parser.video.editor;

import static media.mp4.parser.video.editor.Preconditions.requireNonNull;

abstract class TrimTask extends AbstractTask<TrimResult> {
    final TrimOperationInput input;

    TrimTask(TrimOperationInput input) {
        requireNonNull(input, "must provide input");
        this.input = input;
    }
}
