/*
 * Works with an x3.a_2 loader and the AdManager's shared loadingDialog. When AdManager.adsEnabled
 * is non-zero, i builds a full-screen, non-cancelable dialog titled from the "AdLoadingTitle"
 * setting, then calls loader.d(activity) either at once or, when the loading-dialog setting is
 * "on", after the stored delay. Methods g and h close that dialog if it is showing and call the
 * flow's onDismiss; the other overrides do nothing.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;

public class LoadingDialogListener implements x3.e_2 {

    public LoadingDialogListener(AdManager adManager, Activity activity, x3.a_2 loader, AdFlowCallback callback) {
        this.host = adManager;
        this.activity = activity;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void g(d3.b_2 banner) {
        // Checked because the dialog is shown only when the setting is on.
        if (host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
        }
        callback.onDismiss();
    }

    @Override
    public void i() {
        // With adsEnabled at 0 nothing happens: no dialog is built and loader.d is not called.
        if (AdManager.adsEnabled != 0) {
            // A new Dialog replaces whatever host.loadingDialog held, so g and h later close this
            // one.
            host.loadingDialog = new Dialog(activity, R.style.fulldialog);
            View loadingView = LayoutInflater.from(activity).inflate(R.layout.ad_progress_dialog, null);
            // It must be requested before setContentView or the platform throws.
            host.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            host.loadingDialog.setContentView(loadingView);
            // Not cancelable, so the back key cannot close it; g and h close it.
            host.loadingDialog.setCancelable(false);
            ((TextView) host.loadingDialog.findViewById(R.id.txt_adloading)).setText(AdManager.prefs.getString("AdLoadingTitle", ""));
            // The dialog fills the screen in both directions.
            host.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The comparison ignores case; any other value skips the dialog and the delay.
            if (AdManager.prefs.getString("ShowInterAdLoadingDialog", "").equalsIgnoreCase("on")) {
                if (!host.loadingDialog.isShowing()) {
                    host.loadingDialog.show();
                }
                try {
                    // A missing or non-numeric delay makes parseInt throw; the catch closes the
                    // dialog and the loader is called at once below. For example, "2000" calls
                    // loader.d after 2 s.
                    new CountDownTimer(Integer.parseInt(AdManager.prefs.getString("AdDialogLoadingTime", "")), 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            loader.d(activity);
                        }
                    }.start();
                    // Returning keeps loader.d from running twice; the timer's onFinish makes the
                    // only call.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    host.loadingDialog.dismiss();
                }
            }
            // Reached when the setting is off or the delay could not be parsed.
            loader.d(activity);
        }
    }

    @Override
    public void h(j3.x_2 error) {
        // Closed only if showing, as in g, then the caller is told to move on.
        if (host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
        }
        callback.onDismiss();
    }

    @Override
    public void a(d3.b_2 banner) {
    }

    @Override
    public void c(d3.b_2 banner) {
    }

    @Override
    public void d(d3.b_2 banner) {
    }

    @Override
    public void e(j3.x_2 error) {
    }

    @Override
    public void f(d3.b_2 banner) {
    }

    public final AdManager host;

    public final Activity activity;

    public final x3.a_2 loader;

    public final AdFlowCallback callback;
}
