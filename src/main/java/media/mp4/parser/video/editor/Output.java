package media.mp4.parser.video.editor;

/**
 * A generic Output object holding either the result or the error of an operation.
 */
public interface Output<T> {
    /**
     * Returns the error value of the operation, or {@code null}.
     */
    Throwable error();

    /**
     * Returns the result value of the operation.
     */
    T getResult();
}
