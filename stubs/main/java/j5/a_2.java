package j5;

/**
 * Stand-in for an obfuscated task-library interface (j5.a_2), implemented by TaggedValue. The
 * continuation method it goes with is n7.a_2.then.
 */
public interface a_2 {
}
