/*
 * Turns each VideoEditor call into a task from the injected factory and runs it synchronously
 * through TaskRunner, returning that task's Output. Failures inside execute are caught and stored
 * in the Output. Exceptions from the factory or a task constructor, such as a null input or an
 * unsupported operation, reach the caller.
 */
package media.mp4.parser.video.editor;

/**
 * A helper class that implements VideoEditor's various methods.
 */
final class VideoEditorDelegate implements VideoEditor {
    /**
     * Each call should return a new task. Output reads the task's fields live, so a reused task
     * would change results already handed out.
     */
    interface TaskFactory {
        Task<TrimResult> createTrimTask(TrimOperationInput input);

        Task<Boolean> createAppendTask(AppendOperationInput input);

        Task<Boolean> createReplaceAudioTask(ReplaceAudioOperationInput input);
    }

    private final TaskRunner runner;
    private final TaskFactory taskFactory;

    VideoEditorDelegate(TaskRunner runner, TaskFactory taskFactory) {
        this.runner = runner;
        this.taskFactory = taskFactory;
    }

    // ========================================================================
    // VideoEditor interface
    //

    @Override public final Output<TrimResult> trim(TrimOperationInput input) {
        return runner.run(taskFactory.createTrimTask(input));
    }

    @Override public final Output<Boolean> append(AppendOperationInput input) {
        return runner.run(taskFactory.createAppendTask(input));
    }

    @Override
    public final Output<Boolean> replaceAudio(ReplaceAudioOperationInput input) {
        return runner.run(taskFactory.createReplaceAudioTask(input));
    }
}
