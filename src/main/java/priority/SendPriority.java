package priority;

/** How urgently an event is sent. */
public enum SendPriority {
    DEFAULT,
    HIGHEST,
    VERY_LOW
}
