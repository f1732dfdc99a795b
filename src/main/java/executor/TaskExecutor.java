/*
 * A lazily created singleton that runs tasks on a pool of four daemon threads named task-executor.
 * execute schedules each task after its delay in milliseconds.
 */
package executor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on background worker threads, after an optional delay.
 */
public class TaskExecutor {
    public static TaskExecutor instance;
    public final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "task-executor");
            // Daemon threads do not keep the process alive for tasks still waiting.
            t.setDaemon(true);
            return t;
        }
    });

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task, long delayMs) {
        // A delay of 0 runs the task as soon as a pool thread is free.
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
