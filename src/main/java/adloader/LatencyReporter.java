package adloader;

/** Hands an ad load's elapsed times to its tracker. */
public class LatencyReporter {
    public final Tracker tracker;

    public LatencyReporter(Tracker tracker) {
        this.tracker = tracker;
    }

    /** Receives an event type and its elapsed milliseconds. */
    public interface Tracker {
        void zzb(int eventType, long elapsedMillis);

        void zzf(int eventType, long elapsedMillis, String detail);
    }
}
