package app.function;

/**
 * Receives the result of a task.
 */
public interface ResultCallback<T> {
    /**
     * Called once with the task's result.
     */
    void onResult(T result);
}
