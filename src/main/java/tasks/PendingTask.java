package tasks;

/** A task whose result is set once. */
public class PendingTask {
    private Object result;
    private boolean complete;

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    /** The result; the failure type names what a caller is ready for. Throws if not yet complete. */
    public synchronized Object getResult(Class<? extends Throwable> failure) {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
