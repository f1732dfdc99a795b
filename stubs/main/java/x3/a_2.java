package x3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d3.b_2;
import j3.x_2;

/**
 * Stand-in for the second ad network's interstitial (no network): a non-empty ad unit id loads,
 * an empty id fails with a no-fill error. d() reports the ad shown, then dismissed.
 */
public class a_2 {
    public final String unitId;
    public e_2 listener;

    public a_2(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void a(e_2 listener) {
        this.listener = listener;
        if (unitId.isEmpty()) {
            listener.h(new x_2("No fill"));
        } else {
            listener.i();
        }
    }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.f(new b_2(unitId));
            listener.g(new b_2(unitId));
        });
    }
}
