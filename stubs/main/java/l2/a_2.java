package l2;

import d3.b_2;
import j3.x_2;

/**
 * Stand-in for the second ad network's banner listener: f() loaded, g() failed to load; the
 * others (shown, closed, clicked, deep link, refresh) the stand-in never raises.
 */
public interface a_2 {
    void a(b_2 banner);

    void b(b_2 banner);

    void c(b_2 banner);

    void d(boolean z, b_2 banner, boolean z1);

    void e(x_2 error);

    void f();

    void g(x_2 error);

    void h(b_2 banner);
}
