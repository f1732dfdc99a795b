package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvario.tvremote.myads.a1_SplashActivity;
import com.pesonal.adsdk.ADS_SplashActivity;

import app.ads.AdFlowCallback;
import app.ads.AdManager;

/**
 * The config request failed: the retry dialog when the app needs the internet, otherwise the flow
 * goes on with the settings stored by an earlier launch.
 */
public class ConfigErrorListener implements Response.ErrorListener {
    public final a1_SplashActivity context;
    public final Dialog retryDialog;
    public final TextView retryButton;
    public final Activity activity;
    public final AdFlowCallback callback;

    public ConfigErrorListener(a1_SplashActivity context, Dialog retryDialog, TextView retryButton, Activity activity, AdFlowCallback callback) {
        this.context = context;
        this.retryDialog = retryDialog;
        this.retryButton = retryButton;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (ADS_SplashActivity.needInternet) {
            context.isOnline = false;
            if (!activity.isFinishing()) {
                retryDialog.show();
            }
        } else if (!AdManager.appOpenState.equals("StrClosed")) {
            callback.onDismiss();
        }
    }
}
