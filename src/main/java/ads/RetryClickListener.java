package ads;

import android.app.Activity;
import android.view.View;

import app.ads.AdFlowCallback;

/**
 * The retry dialog's button: the callback restarts the splash.
 */
public class RetryClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AdFlowCallback callback;

    public RetryClickListener(Activity activity, AdFlowCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onRetry();
    }
}
