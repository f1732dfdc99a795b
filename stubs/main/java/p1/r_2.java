// Stand-in for work-runtime's work-spec DAO implementation (R8 name r_2): an in-memory store of specs by id.
package p1;

import java.util.HashMap;
import java.util.Map;

public class r_2 implements q_2 {
    public final Map<String, p_2> specs = new HashMap<>();

    /** The spec stored under id, or null. */
    public p_2 i(String id) {
        return specs.get(id);
    }
}
