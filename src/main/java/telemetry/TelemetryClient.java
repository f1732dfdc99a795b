package telemetry;

/** Client of the telemetry service. */
public class TelemetryClient extends com.google.android.gms.common.internal.a_2 {
    public TelemetryClient(TelemetryService service) {
        super(service);
    }
}
