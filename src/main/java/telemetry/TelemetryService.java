package telemetry;

import android.os.IBinder;

/** Proxy of the telemetry service behind a binder. */
public class TelemetryService extends com.google.android.gms.internal.base.zaa {
    public static final String DESCRIPTOR = "telemetry.TelemetryService";

    public TelemetryService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
