package wrap;

/** Wraps a value to hand it across an interface boundary. */
public class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
