/*
 * Logs each banner event under the "ContentValues" tag. Only g does more than log: it empties the
 * container and asks the AdManager for a banner fallback.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

public class BannerAdListener implements l2.a_2 {
    public BannerAdListener(AdManager adManager, ViewGroup viewGroup) {
        this.host = adManager;
        this.container = viewGroup;
    }

    @Override
    public void a(d3.b_2 banner) {
        // Each logging method builds its message from the banner's toString and changes no state.
        Log.i("ContentValues", "onBannerShow:" + banner.toString());
    }

    @Override
    public void b(d3.b_2 banner) {
        Log.i("ContentValues", "onBannerClose:" + banner.toString());
    }

    @Override
    public void c(d3.b_2 banner) {
        Log.i("ContentValues", "onBannerClicked:" + banner.toString());
    }

    @Override
    public void d(boolean z, d3.b_2 banner, boolean status) {
        // Only status is logged; the first boolean is ignored.
        Log.i("ContentValues", "onDeeplinkCallback:" + banner.toString() + "--status:" + status);
    }

    @Override
    public void e(j3.x_2 error) {
        // The auto-refresh failure is only logged, so the current banner stays in place.
        Log.i("ContentValues", "onBannerAutoRefreshFail: " + error.c());
    }

    @Override
    public void f() {
        Log.i("ContentValues", "onBannerLoaded");
    }

    @Override
    public void g(j3.x_2 error) {
        Log.i("ContentValues", "onBannerFailed: " + error.c());
        // The container is emptied before showBannerFallback runs, so the fallback starts with no
        // children in the container.
        this.container.removeAllViews();
        host.showBannerFallback(this.container);
    }

    @Override
    public void h(d3.b_2 banner) {
        Log.i("ContentValues", "onBannerAutoRefreshed:" + banner.toString());
    }

    public final AdManager host;

    public final ViewGroup container;
}
