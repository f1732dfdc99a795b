package n7;

/**
 * Stand-in for the task library's success continuation (obfuscated n7.h_2), run by m_2 once a
 * task is done.
 */
public interface h_2 {
    Object a(i_2 task) throws Exception;
}
