/*
 * Drives a com.facebook.ads interstitial. When it loads, the ad is shown at once, or, if the
 * stored "ShowInterAdLoadingDialog" setting is "on", a loading dialog is shown and show() is
 * delayed by the stored "AdDialogLoadingTime" milliseconds. On error or dismissal the dialog is
 * closed if it is showing and the flow callback's onDismiss is called. Settings come from the
 * static AdManager.prefs.
 */
package app.ads;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdLoadListener implements InterstitialAdListener {

    public InterstitialAdLoadListener(AdManager adManager, Dialog dialogInterstitialLoading, AdFlowCallback adFlowCallback, InterstitialAd interstitialAdFacebook) {
        this.loadingDialog = dialogInterstitialLoading;
        this.callback = adFlowCallback;
        this.interstitialAd = interstitialAdFacebook;
    }

    public void onError(Ad ad, AdError adError) {
        // The dialog may never have been shown if the load failed early, hence the check.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        callback.onDismiss();
    }

    public void onAdLoaded(Ad ad) {
        SharedPreferences prefs = AdManager.prefs;
        // The comparison ignores case, so "ON" or "On" also turn on the delay.
        if (prefs.getString("ShowInterAdLoadingDialog", "").equalsIgnoreCase("on")) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            try {
                // A missing or non-numeric time makes parseInt throw NumberFormatException, which
                // is caught below. The 10 ms ticks do nothing; for example "1500" shows the ad 1.5
                // s after load.
                new CountDownTimer(Integer.parseInt(prefs.getString("AdDialogLoadingTime", "")), 10) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The dialog stays open here and is closed when the interstitial is
                        // dismissed.
                        interstitialAd.show();
                    }
                }.start();
                // Returns so that the immediate show() below does not also run while the timer is
                // pending.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // When the delay cannot be read, the dialog is closed and control falls through to
                // show the ad at once.
                loadingDialog.dismiss();
            }
        }
        interstitialAd.show();
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        // Checked because the dialog is shown only when the setting is on.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        callback.onDismiss();
    }

    public final Dialog loadingDialog;

    public final AdFlowCallback callback;

    public final InterstitialAd interstitialAd;
}
