package app.ads;

import android.os.CountDownTimer;

/**
 * Waits out AdDialogLoadingTime behind the loading dialog, then shows the loaded interstitial.
 */
public class InterstitialLoadingTimer extends CountDownTimer {
    public InterstitialLoadingTimer(InterstitialLoadListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        listener.host.interstitialAd.show(listener.activity);
    }

    public final InterstitialLoadListener listener;
}
