package messaging;

import tasks.PendingTask;

/** Connection to a bound messaging service. */
public class BoundServiceConnection {
    /** A request waiting on the bind; finish() completes its task. */
    public static class PendingBind {
        public final PendingTask task = new PendingTask();

        public void finish() {
            task.setResult(null);
        }
    }
}
