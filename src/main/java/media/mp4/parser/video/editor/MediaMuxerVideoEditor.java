/*
 * Public editor that routes trim and append through a VideoEditorDelegate backed by
 * MediaMuxerTaskFactory.
 */
package media.mp4.parser.video.editor;

public class MediaMuxerVideoEditor implements VideoEditor {
    private final MediaMuxerTaskFactory taskFactory = new MediaMuxerTaskFactory();
    private final VideoEditorDelegate editor;

    public MediaMuxerVideoEditor() {
        editor = new VideoEditorDelegate(new TaskRunner(), taskFactory);
    }

    @Override
    public Output<TrimResult> trim(TrimOperationInput input) {
        return editor.trim(input);
    }

    @Override
    public Output<Boolean> append(AppendOperationInput input) {
        // That factory's createAppendTask throws UnsupportedOperationException before TaskRunner
        // runs anything, so the exception reaches the caller instead of Output.error.
        return editor.append(input);
    }

    @Override public Output<Boolean> replaceAudio(ReplaceAudioOperationInput input) {
        throw new UnsupportedOperationException();
    }
}
