package media.mp4.parser.video.editor;

/**
 * A set of Tasks that utilize Mp4Parser to perform the video operations.
 */
final class Mp4ParserTaskFactory implements VideoEditorDelegate.TaskFactory {
    @Override
    public final Task<TrimResult> createTrimTask(TrimOperationInput input) {
        return new TrimMp4Task(input);
    }

    @Override public final Task<Boolean> createAppendTask(AppendOperationInput input) {
        return new AppendMuxerTask(input);
    }

    @Override public final Task<Boolean> createReplaceAudioTask(ReplaceAudioOperationInput input) {
        return new ReplaceAudioMp4Task(input);
    }
}
