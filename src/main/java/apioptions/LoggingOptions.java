package apioptions;

/** Options of the telemetry logging API. */
public class LoggingOptions {
}
