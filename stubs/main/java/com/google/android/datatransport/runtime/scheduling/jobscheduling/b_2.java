// Stand-in for the transport scheduler config value's builder.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Collections;
import java.util.Set;

public final class b_2 {
    public static final class b_3 extends c_2.a_2.a_3 {
        private long delta;
        private long maxDelay;
        public Set<c_2.b_2> c = Collections.emptySet();

        @Override
        public c_2.a_2.a_3 b(long delta) {
            this.delta = delta;
            return this;
        }

        @Override
        public c_2.a_2.a_3 c(long maxDelay) {
            this.maxDelay = maxDelay;
            return this;
        }

        @Override
        public c_2.a_2 a() {
            // Unset delta or maxDelay stay 0 here; the real builder throws instead.
            return new c_2.a_2(delta, maxDelay, c);
        }
    }
}
