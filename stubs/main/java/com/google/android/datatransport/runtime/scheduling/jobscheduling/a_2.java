// Stand-in for the transport scheduler config: its clock and one value per priority.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

import clock.TimeSource;
import priority.SendPriority;

public class a_2 extends c_2 {
    public final TimeSource clock;
    public final Map<SendPriority, c_2.a_2> values;

    public a_2(TimeSource clock, Map<SendPriority, c_2.a_2> values) {
        this.clock = clock;
        this.values = values;
    }
}
