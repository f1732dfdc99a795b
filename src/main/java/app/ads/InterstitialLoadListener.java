/*
 * Handles an interstitial load for the AdManager. On failure it clears host.interstitialAd and
 * calls the flow's onDismiss. On success it stores the ad, then either shows it now or, with the
 * loading-dialog setting on, shows the dialog and starts an InterstitialLoadingTimer for the
 * stored delay. In both success paths a FullScreenCallback wrapping this listener is attached
 * afterwards.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;

public class InterstitialLoadListener extends g6.b_2 {
    public InterstitialLoadListener(AdManager adManager, Dialog dialog, Activity activity, AdFlowCallback adFlowCallback) {
        this.host = adManager;
        this.loadingDialog = dialog;
        this.activity = activity;
        this.callback = adFlowCallback;
    }

    @Override
    public void a(w5.l_2 error) {
        Log.i("ContentValues", error.b);
        // Cleared so that the host does not keep a failed ad.
        host.interstitialAd = null;
        this.callback.onDismiss();
    }

    @Override
    public void b(Object loadedAd) {
        // Stored before anything else because the timer and the full-screen callback below reach
        // the ad through host.
        host.interstitialAd = (g6.a_2) loadedAd;

        SharedPreferences prefs = AdManager.prefs;
        showAd:
        {
            if (prefs.getString("ShowInterAdLoadingDialog", "").equalsIgnoreCase("on")) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

                try {
                    // parseInt throws on a missing or non-numeric delay; the catch then falls
                    // through to an immediate show.
                    new InterstitialLoadingTimer(this, Integer.parseInt(prefs.getString("AdDialogLoadingTime", "")), 10L).start();
                    // break, not return, so the immediate show is skipped but the callback setup
                    // after the block still runs.
                    break showAd;
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }

            host.interstitialAd.show(activity);
        }

        Log.i("ContentValues", "onAdLoaded");
        // In the immediate path this runs right after show(); in the timer path it runs before the
        // timer fires.
        host.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
    }

    public final AdManager host;

    public final Dialog loadingDialog;

    public final Activity activity;

    public final AdFlowCallback callback;
}
