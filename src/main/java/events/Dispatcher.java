package events;

/** Encloses Handler, which a dispatched call is given to. */
public final class Dispatcher {
    /** Handles one call: the client it runs on and the source whose task it completes. */
    public interface Handler {
        void accept(Object client, Object source);
    }
}
