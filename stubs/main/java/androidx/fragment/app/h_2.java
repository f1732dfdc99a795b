// Stand-in for the fragment host: its manager u runs the queued transactions on h0().
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final Manager u = new Manager();

    public static class Manager {
        public final List<Runnable> pending = new ArrayList<>();

        /** Runs the pending transactions in order. */
        public void h0() {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        }
    }
}
