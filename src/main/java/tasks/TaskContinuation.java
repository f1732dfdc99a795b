package tasks;

/** Turns a finished task into a value. */
public interface TaskContinuation {
    Object then(PendingTask task);
}
