package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.evvario.tvremote.myads.a1_SplashActivity;

/**
 * Runs 1000 ms after the splash's onCreate: a launch that found no connection while the app needs
 * the internet gets the retry dialog back, which onCreate dismissed again.
 */
public class DelayedSplashTask implements Runnable {
    public final a1_SplashActivity context;
    public final TextView retryButton;
    public final Activity activity;
    public final Dialog retryDialog;

    public DelayedSplashTask(a1_SplashActivity context, TextView retryButton, Activity activity, Dialog retryDialog) {
        this.context = context;
        this.retryButton = retryButton;
        this.activity = activity;
        this.retryDialog = retryDialog;
    }

    @Override
    public void run() {
        if (!context.isOnline && !activity.isFinishing()) {
            retryDialog.show();
        }
    }
}
