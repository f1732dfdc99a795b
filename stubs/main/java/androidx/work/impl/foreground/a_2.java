// Stand-in for work-runtime's foreground processor (R8 name a_2): the specs it tracks by id and as a
// set, the lock t that guards them, and the constraint tracker y that watches the set.
package androidx.work.impl.foreground;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import p1.p_2;

public class a_2 {
    public final Object t;
    public final Map<String, p_2> w;
    public final Set<p_2> x;
    public final Tracker y;

    public a_2() {
        t = new Object();
        w = new HashMap<>();
        x = new HashSet<>();
        y = new Tracker();
    }

    /** Constraint tracker: watches the specs last handed to b. */
    public static class Tracker {
        public Set<p_2> specs = new HashSet<>();

        /** Replaces the watched specs with a copy of the given ones. */
        public void b(Set<p_2> tracked) {
            specs = new HashSet<>(tracked);
        }
    }
}
