package messaging;

/** Binds the messaging service; mode is the binding mode. */
public class ServiceBinder {
    public static int mode;
}
