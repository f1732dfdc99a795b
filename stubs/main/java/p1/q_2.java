// Stand-in for work-runtime's work-spec DAO type (R8 name q_2); r_2 is the store behind it.
package p1;

public interface q_2 {
}
