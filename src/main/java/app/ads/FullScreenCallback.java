package app.ads;

/**
 * When the interstitial closes, the loading dialog behind it goes too and the flow goes on.
 */
public class FullScreenCallback extends w5.k_2 {
    public FullScreenCallback(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        if (listener.loadingDialog.isShowing()) {
            listener.loadingDialog.dismiss();
        }
        listener.callback.onDismiss();
    }

    public final InterstitialLoadListener listener;
}
