package g6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import w5.k_2;
import w5.l_2;

/**
 * Stand-in for the ad SDK's interstitial (no network): a non-empty ad unit id loads an ad, an
 * empty id fails with a no-fill error. show() reports it shown, then dismissed, on the next turn
 * of the main loop (the app installs its callback right after calling show).
 */
public class a_2 {
    public boolean shown;
    public k_2 callback;

    public static void load(Context context, String unitId, b_2 loadCallback) {
        if (unitId.isEmpty()) {
            loadCallback.a(new l_2("No fill"));
        } else {
            loadCallback.b(new a_2());
        }
    }

    public void setFullScreenContentCallback(k_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.b();
            callback.a();
        });
    }
}
