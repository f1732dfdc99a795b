package tasks;

/** Owns a task and completes it. */
public class TaskSource {
    public final PendingTask task = new PendingTask();
}
