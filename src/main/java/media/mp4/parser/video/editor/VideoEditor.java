package media.mp4.parser.video.editor;

/**
 * Defines a set of common video editing operations.
 */
public interface VideoEditor {
    Output<TrimResult> trim(TrimOperationInput input);

    /**
     * The result is true on success. On failure, error() is set and the result stays null or
     * false.
     */
    Output<Boolean> append(AppendOperationInput input);

    /**
     * Replaces the audio for the given video.
     */
    Output<Boolean> replaceAudio(ReplaceAudioOperationInput input);
}
