package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;

import com.airteltvpalangremote.tvremote.R;

import java.util.concurrent.TimeUnit;

/**
 * Drives the ad loading dialog's countdown text and progress bar, then reveals its content when
 * time runs out.
 */
public class LoadingCountdownTimer extends CountDownTimer {
    public LoadingCountdownTimer(AdLoadingDialog adLoadingDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = adLoadingDialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onFinish() {
        // 8 is View.GONE: the countdown UI is removed from the layout, not just hidden.
        this.dialog.progressBar.setVisibility(8);
        this.dialog.countdownText.setVisibility(8);

        AdLoadingDialog dialog = this.dialog;
        RelativeLayout layout = dialog.layoutContainer;
        Context context = dialog.context;
        Object obj = a0.a_2.a;
        layout.setBackgroundColor(a0.a_2.d_2.a(context, R.color.transparent));

        // 0 is View.VISIBLE.
        this.dialog.contentView.setVisibility(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows only the seconds within the current minute, e.g. 75,000 ms left gives 75 - 60 =
        // 15, shown as "15".
        this.dialog.countdownText.setText(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        // One progress step per 100 ms, e.g. 5,000 ms left gives 50.
        this.dialog.progressBar.setProgress((int) (millisUntilFinished / 100));
    }

    public final AdLoadingDialog dialog;
}
