package n7;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the task library's completable task (obfuscated n7.u_2): complete it once, queue
 * continuations on b, and r() runs the queued ones once it is complete.
 */
public class u_2<T> extends i_2<T> {
    public final Listeners b = new Listeners();
    public boolean done;
    public T result;
    public Exception error;

    @Override
    public synchronized boolean m() {
        return this.done && this.error == null;
    }

    @Override
    public synchronized T i() {
        return this.result;
    }

    /** Completes the task with a result, or with an error when error is not null. */
    public void complete(final T result, final Exception error) {
        synchronized (this) {
            this.done = true;
            this.result = result;
            this.error = error;
        }
        r();
    }

    /** Runs and forgets the queued continuations if the task is complete. */
    public void r() {
        final List<m_2<?>> ready;
        synchronized (this) {
            if (!this.done) {
                return;
            }
            ready = this.b.take();
        }
        for (final m_2<?> listener : ready) {
            listener.run(this);
        }
    }

    /** The continuations waiting for the task. */
    public static final class Listeners {
        private final List<m_2<?>> queued = new ArrayList<>();

        public synchronized void a(final m_2<?> listener) {
            this.queued.add(listener);
        }

        synchronized List<m_2<?>> take() {
            final List<m_2<?>> all = new ArrayList<>(this.queued);
            this.queued.clear();
            return all;
        }
    }
}
