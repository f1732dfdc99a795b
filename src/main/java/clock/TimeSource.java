package clock;

/** The clock a scheduler config is built with. */
public interface TimeSource {
}
