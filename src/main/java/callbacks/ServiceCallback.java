package callbacks;

import android.os.Bundle;

/** Told when a service connection is made or suspended. */
public interface ServiceCallback {
    void onConnected(Bundle hint);

    void onConnectionSuspended(int cause, boolean flag);
}
