// Stand-in for the transport scheduler config: per-priority delays and job flags.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Set;

public abstract class c_2 {
    /** Conditions a job waits for. */
    public enum b_2 {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }

    /** One priority's values. */
    public static class a_2 {
        public final long delta;
        public final long maxDelay;
        public final Set<b_2> flags;

        public a_2(long delta, long maxDelay, Set<b_2> flags) {
            this.delta = delta;
            this.maxDelay = maxDelay;
            this.flags = flags;
        }

        /** A builder with no flags. */
        public static a_3 a() {
            return new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3();
        }

        public abstract static class a_3 {
            public abstract a_3 b(long delta);

            public abstract a_3 c(long maxDelay);

            public abstract a_2 a();
        }
    }
}
