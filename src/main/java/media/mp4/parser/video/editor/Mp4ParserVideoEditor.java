package media.mp4.parser.video.editor;

/**
 * A {@link VideoEditor} implementation that uses Mp4Parser to perform the video operations.
 * <p/>
 * Unlike {@link MediaMuxerVideoEditor}, this implementation supports {@link #append(AppendOperationInput)}
 * and {@link #replaceAudio(ReplaceAudioOperationInput)}.
 */
public class Mp4ParserVideoEditor implements VideoEditor {
    private final Mp4ParserTaskFactory taskFactory = new Mp4ParserTaskFactory();
    private final VideoEditorDelegate editor;

    public Mp4ParserVideoEditor() {
        // The editor is built from the Mp4Parser factory, so all three operations produce a task.
        editor = new VideoEditorDelegate(new TaskRunner(), taskFactory);
    }

    @Override
    public Output<TrimResult> trim(TrimOperationInput input) {
        return editor.trim(input);
    }

    @Override
    public Output<Boolean> append(AppendOperationInput input) {
        return editor.append(input);
    }

    @Override public Output<Boolean> replaceAudio(ReplaceAudioOperationInput input) {
        return editor.replaceAudio(input);
    }
}
