package callbacks;

import connection.ConnectionOutcome;

/** Told when a connection attempt fails. */
public interface ClientCallback {
    void onConnectionFailed(ConnectionOutcome result);
}
