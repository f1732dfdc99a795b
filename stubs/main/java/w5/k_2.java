package w5;

/** Stand-in for the ad SDK's full-screen content callback: b() shown, a() dismissed. */
public abstract class k_2 {
    public void a() {
    }

    public void b() {
    }
}
