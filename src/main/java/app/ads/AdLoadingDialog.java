package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;
import com.bumptech.glide.Glide;

import adconfig.AdConfig;

/**
 * The in-house interstitial: a full-screen dialog that counts down (LoadingCountdownTimer), then
 * shows the in-house link with a close button.
 */
public class AdLoadingDialog extends Dialog {
    public interface DismissListener {
        void onDismiss();
    }

    public final Context context;
    public final RelativeLayout layoutContainer;
    public final ProgressBar progressBar;
    public final TextView countdownText;
    public final View contentView;

    public AdLoadingDialog(Context context, AdManager host, AdConfig config) {
        super(context, R.style.fulldialog);
        this.context = context;
        setContentView(R.layout.ad_inhouse_dialog);
        setCancelable(false);
        layoutContainer = findViewById(R.id.inhouse_dialog_root);
        progressBar = findViewById(R.id.inhouse_progress);
        countdownText = findViewById(R.id.inhouse_countdown);
        contentView = findViewById(R.id.inhouse_content);
        ((TextView) findViewById(R.id.inhouse_name)).setText(config.qurekaNames);
        Glide.with(context.getApplicationContext()).load(config.qurekaGifs).into((ImageView) findViewById(R.id.inhouse_image));
        contentView.setOnClickListener(new LinkClickListenerThree(host, new AdLinkItem(config.qurekaUrls)));
        DismissListener close = new DismissAdDialogListener(host, this);
        findViewById(R.id.inhouse_close).setOnClickListener(v -> close.onDismiss());
    }
}
