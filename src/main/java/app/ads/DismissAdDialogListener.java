/*
 * When the loading dialog reports dismissal, closes that dialog first and then tells the AdManager
 * through onDismissed.
 */
package app.ads;

public class DismissAdDialogListener implements AdLoadingDialog.DismissListener {
    public DismissAdDialogListener(AdManager adManager, AdLoadingDialog adLoadingDialog) {
        this.host = adManager;
        this.dialog = adLoadingDialog;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
        host.onDismissed();
    }

    public final AdManager host;

    public final AdLoadingDialog dialog;
}
