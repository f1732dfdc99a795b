// Stand-in for work-runtime's work spec (R8 name p_2): b() tells whether it has constraints.
package p1;

public class p_2 {
    public final boolean hasConstraints;

    public p_2(boolean hasConstraints) {
        this.hasConstraints = hasConstraints;
    }

    public boolean b() {
        return hasConstraints;
    }
}
