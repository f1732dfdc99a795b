package telemetry;

import apioptions.LoggingOptions;

/** The telemetry API and its options type. */
public final class TelemetryApi {
    public static final com.google.android.gms.common.api.a_2<LoggingOptions> API = new com.google.android.gms.common.api.a_2<>();
}
