package n7;

/**
 * Stand-in for the task library's task (obfuscated n7.i_2).
 */
public abstract class i_2<T> {
    /** True when the task finished without error. */
    public abstract boolean m();

    /** The task's result, null until it succeeded. */
    public abstract T i();
}
