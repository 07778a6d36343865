package media.mp4.parser.video.editor;

/**
 * Implementors should keep track of any errors, as well default the output object.
 *
 * @see Output
 */
interface Task<O> {
    /**
     * TaskRunner calls this when execute throws.
     */
    void setError(Throwable error);

    /**
     * Gets the error, or null if none.
     */
    Throwable getError();

    /**
     * Execute this task.
     *
     * @throws Exception
     */
    void execute() throws Exception;

    /**
     * The same instance must be returned across calls, since callers hold onto it.
     */
    Output<O> getOutput();

    /**
     * The value of the last run. AbstractTask clears it to null when a run starts.
     */
    O getResult();
}
