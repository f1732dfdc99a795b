package n7;

import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's continuation listener (obfuscated n7.m_2): on the executor, runs
 * the continuation on the finished task and completes result with what it returns or throws.
 */
public class m_2<T> {
    public final Executor executor;
    public final h_2 continuation;
    public final u_2<T> result;

    public m_2(final Executor executor, final h_2 continuation, final u_2<T> result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    void run(final i_2<?> task) {
        this.executor.execute(() -> {
            try {
                this.result.complete((T) this.continuation.a(task), null);
            } catch (Exception e) {
                this.result.complete(null, e);
            }
        });
    }
}
