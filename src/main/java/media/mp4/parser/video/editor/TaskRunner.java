package media.mp4.parser.video.editor;

/**
 * Nothing fancy here, just a simple way to generically run a {@link Task}.
 */
final class TaskRunner {
    /**
     * Runs the given task, returns the writable {@link Output} object.
     */
    static <O> Output<O> run(Task<O> task) {
        // A failure is captured into the task instead of being thrown. Callers must check error()
        // because no exception reaches them.
        try {
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
            task.setError(e);
        }

        // This returns the same Output whether or not execute succeeded.
        return task.getOutput();
    }
}
