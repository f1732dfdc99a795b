package u6;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import n7.i_2;
import n7.u_2;

/**
 * Stand-in for the messaging library's client (obfuscated u6.c_2), whose platform messaging
 * service isn't here: it records each request bundle it sends, and the service gives no answer.
 */
public class c_2 {
    public final List<Bundle> sent = new ArrayList<>();

    /** Sends the request bundle; the task completes with no answer. */
    public i_2<Bundle> b(final Bundle request) {
        this.sent.add(request);
        final u_2<Bundle> task = new u_2<>();
        task.complete(null, null);
        return task;
    }
}
