package resource;

/** A resource that hands out its value. */
public interface ResourceHandle<T> {
    T get();
}
