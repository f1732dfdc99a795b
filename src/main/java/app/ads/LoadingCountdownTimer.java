/*
 * Counts down for an AdLoadingDialog. Each tick writes the remaining seconds and the progress; at
 * the end the countdown is hidden, the container background is made transparent and the content
 * view is revealed.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.airteltvpalangremote.tvremote.R;

import java.util.concurrent.TimeUnit;

public class LoadingCountdownTimer extends CountDownTimer {
    public LoadingCountdownTimer(AdLoadingDialog adLoadingDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = adLoadingDialog;
    }

    @Override
    public void onFinish() {
        // The countdown UI is removed from the layout, not just hidden.
        this.dialog.progressBar.setVisibility(View.GONE);
        this.dialog.countdownText.setVisibility(View.GONE);

        // The transparent background lets whatever is behind the dialog show once the countdown is
        // gone.
        this.dialog.layoutContainer.setBackgroundColor(ContextCompat.getColor(this.dialog.context, R.color.transparent));

        this.dialog.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the seconds within the current minute, zero-padded: 75,400 ms gives 75 minus 60,
        // which is 15, shown as "15"; 5,000 ms shows "05".
        this.dialog.countdownText.setText(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        // Progress counts in tenths of a second: 4,500 ms left sets 45, so a bar that is full at
        // the start needs a max of millisInFuture / 100.
        this.dialog.progressBar.setProgress((int) (millisUntilFinished / 100));
    }

    public final AdLoadingDialog dialog;
}
