/*
 * Loads a work spec by id from the WorkDatabase and, when the spec exists and its b() check
 * passes, registers it with the given processor.
 */
package torririx;

import androidx.work.impl.WorkDatabase;

import p1.p_2;
import p1.q_2;
import p1.r_2;

public class ForegroundWorkRunnable implements Runnable {
    public final androidx.work.impl.foreground.a_2 processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundWorkRunnable(androidx.work.impl.foreground.a_2 processor, WorkDatabase database, String workSpecId) {
        this.processor = processor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        q_2 workSpecDao = database.q();
        p_2 workSpec = ((r_2) workSpecDao).i(workSpecId);
        // A null result or a false b() leaves the processor untouched. The three updates run under
        // the lock on processor.t: the spec is put into w under its id, added to x, then x is
        // passed to y.b.
        if (workSpec != null && workSpec.b()) {
            synchronized (processor.t) {
                processor.w.put(workSpecId, workSpec);
                processor.x.add(workSpec);
                processor.y.b(processor.x);
            }
        }
    }
}
