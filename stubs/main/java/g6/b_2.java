package g6;

/** Stand-in for the ad SDK's interstitial load callback: a() failed, b() loaded. */
public abstract class b_2 {
    public abstract void a(w5.l_2 error);

    public abstract void b(Object ad);
}
