package x3;

import d3.b_2;
import j3.x_2;

/**
 * Stand-in for the second ad network's interstitial listener: i() loaded, h() failed to load,
 * f() shown, g() dismissed; a, c, d, e are its other events, which the stand-in never raises.
 */
public interface e_2 {
    void a(b_2 ad);

    void c(b_2 ad);

    void d(b_2 ad);

    void e(x_2 error);

    void f(b_2 ad);

    void g(b_2 ad);

    void h(x_2 error);

    void i();
}
