package d3;

/** Stand-in for the second ad network's ad info, passed to its listeners. */
public class b_2 {
    public final String unitId;

    public b_2(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return unitId;
    }
}
