package y5;

import android.app.Activity;
import android.content.Context;

import w5.l_2;

/**
 * Stand-in for the ad SDK's app-open ad (no network): a non-empty ad unit id loads an ad, an empty
 * id fails with a no-fill error; show() marks it shown.
 */
public class a_2 {
    public boolean shown;

    public static void load(Context context, String unitId, a_3 callback) {
        if (unitId.isEmpty()) {
            callback.a(new l_2("No fill"));
        } else {
            callback.b(new a_2());
        }
    }

    public void show(Activity activity) {
        shown = true;
    }

    /** Stand-in for the load callback: a() failed, b() loaded. */
    public abstract static class a_3 {
        public abstract void a(l_2 error);

        public abstract void b(Object ad);
    }
}
