/*
 * When an ad fails to load, asks the AdManager to put its fallback view into the container given
 * at construction.
 */
package app.ads;

import android.view.ViewGroup;

public class AdFailedLoadListener extends w5.c_2 {
    public AdFailedLoadListener(AdManager adManager, ViewGroup viewGroup) {
        this.host = adManager;
        this.container = viewGroup;
    }

    @Override
    public void onAdFailedToLoad(w5.l_2 error) {
        host.showFallbackView(this.container);
    }

    public final AdManager host;

    public final ViewGroup container;
}
