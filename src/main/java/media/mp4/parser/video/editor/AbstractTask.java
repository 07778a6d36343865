package media.mp4.parser.video.editor;

/**
 * A generic Task that knows if it has an error, or completed successfully.
 * <p/>
 * Implementations should override {@link #execute} and can call {@link #setError(Throwable)} as they need.
 */
abstract class AbstractTask<O> implements Task<O> {
    /**
     * Only TaskRunner sets this field, when execute throws. It is not set by a successful return.
     */
    private Throwable error;
    /**
     * Package-private so subclasses can set it. It is null until they do and is cleared at the
     * start of each run.
     */
    O result;
    private final Output<O> output;

    /**
     * Created once, so getOutput returns the same instance on every call, as Task requires.
     */
    AbstractTask() {
        // The output is a live view of this task, so it reflects later changes to the error or
        // result.
        output = new TaskOutput<O>(this);
    }

    @Override
    public final void setError(Throwable error) {
        this.error = error;
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    /**
     * Subclasses must call super.execute() first, or a rerun would report stale values.
     */
    @Override
    public void execute() throws Exception {
        // reset all fields to null, for the case of re-running the Task.
        error = null;
        result = null;
    }

    @Override
    public final Output<O> getOutput() {
        return output;
    }

    @Override
    public final O getResult() {
        return result;
    }
}
