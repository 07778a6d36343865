/*
 * Live view of a task: each call reads the task's current error and result, never a snapshot.
 */
package media.mp4.parser.video.editor;

final class TaskOutput<T> implements Output<T> {
    private final Task<T> task;

    TaskOutput(Task<T> task) {
        this.task = task;
    }

    @Override public final Throwable error() {
        return task.getError();
    }

    @Override public final T getResult() {
        return task.getResult();
    }
}
