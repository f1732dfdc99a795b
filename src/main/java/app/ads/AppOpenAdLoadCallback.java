/*
 * Method b casts the object it receives to y5.a_2, stores it on the AppOpenManager, records the
 * load time in epoch milliseconds and shows it at once on the manager's current activity. Method a
 * does nothing.
 */
package app.ads;

import com.pesonal.adsdk.AppOpenManager;

import java.util.Date;

public class AppOpenAdLoadCallback extends y5.a_2.a_3 {

    public final AppOpenManager manager;

    @Override
    public void a(w5.l_2 adError) {
    }

    @Override
    public void b(Object loadedAd) {
        // The cast throws ClassCastException if the object is not a y5.a_2.
        manager.appOpenAd = (y5.a_2) loadedAd;
        manager.loadTime = new Date().getTime();
        manager.appOpenAd.show(manager.currentActivity);
    }

    public AppOpenAdLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }
}
