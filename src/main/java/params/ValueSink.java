package params;

/** Takes named values. */
public interface ValueSink {
    void a(String key, String value);

    void d(String key, Long value);
}
