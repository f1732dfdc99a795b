// Stand-in for work-runtime's WorkDatabase (a Room database there): holds the work-spec store, given by q().
package androidx.work.impl;

import p1.q_2;
import p1.r_2;

public class WorkDatabase {
    public final r_2 workSpecs;

    public WorkDatabase() {
        workSpecs = new r_2();
    }

    public q_2 q() {
        return workSpecs;
    }
}
