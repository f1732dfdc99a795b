// Stand-in for the Play services API client state: the fields the connection callbacks change,
// guarded by lock B.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import connection.ConnectionOutcome;

public class t_2 {
    public final Lock B = new ReentrantLock();
    /** Signalled by i() for threads waiting on a state change. */
    public final Condition C = B.newCondition();
    public ConnectionOutcome y;
    /** Connection hints. */
    public Bundle x;
    /** Set while a suspension waits to be resolved. */
    public boolean A;
    public Resolver z;
    public Listener r;
    public Callbacks t;

    public t_2(Listener r, Callbacks t) {
        this.r = r;
        this.t = t;
    }

    /** Wakes the waiters on a new state; the caller holds B. */
    public static void i(t_2 client) {
        client.C.signalAll();
    }

    /** Whether a suspension can be resolved. */
    public interface Resolver {
        boolean h();
    }

    /** Told of a suspension that clears the state. */
    public interface Listener {
        void h(int cause, boolean flag);
    }

    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }
}
