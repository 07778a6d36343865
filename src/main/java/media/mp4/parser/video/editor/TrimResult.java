package media.mp4.parser.video.editor;

/**
 * The result object for {@link VideoEditor#trim(TrimOperationInput)}
 */
public interface TrimResult {

    /**
     * The actual start of the video in seconds.
     */
    long startSecs();

    /**
     * The actual stop of the video in seconds.
     */
    long stopSecs();
}
