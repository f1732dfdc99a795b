package n7;

/**
 * Stand-in for the task library's continuation (obfuscated n7.a_2): given a finished task, returns
 * the next result.
 */
public interface a_2 {
    Object then(i_2 task) throws Exception;
}
