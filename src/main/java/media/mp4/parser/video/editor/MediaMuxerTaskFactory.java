package media.mp4.parser.video.editor;

/**
 * A set of Tasks that utilize Android's MediaMuxer to perform each operation.
 */
final class MediaMuxerTaskFactory implements VideoEditorDelegate.TaskFactory {

    @Override
    public final Task<TrimResult> createTrimTask(TrimOperationInput input) {
        return new TrimMuxerTask(input);
    }

    @Override public final Task<Boolean> createAppendTask(AppendOperationInput input) {
        // Throwing here makes append unsupported for this backend.
        throw new UnsupportedOperationException();
    }

    @Override public final Task<Boolean> createReplaceAudioTask(
            ReplaceAudioOperationInput input) {
        throw new UnsupportedOperationException();
    }
}
