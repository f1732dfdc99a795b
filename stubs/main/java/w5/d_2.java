package w5;

import android.content.Context;

/**
 * Stand-in for the ad SDK's native ad loader (no network): a non-empty ad unit id delivers a
 * placeholder native ad, an empty id fails with a no-fill error.
 */
public class d_2 {
    public final String unitId;
    public final l6.b_2.c_2 onLoaded;
    public final c_2 listener;

    public d_2(Context context, String unitId, l6.b_2.c_2 onLoaded, c_2 listener) {
        this.unitId = unitId;
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void a() {
        if (unitId.isEmpty()) {
            listener.onAdFailedToLoad(new l_2("No fill"));
        } else {
            onLoaded.a(new l6.b_2(unitId));
        }
    }
}
