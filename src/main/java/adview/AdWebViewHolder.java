package adview;

import com.google.android.gms.internal.ads.zzcml;

/** Holds an ad's web view; webView is null when none is attached. */
public class AdWebViewHolder {
    public zzcml webView;

    public AdWebViewHolder(zzcml webView) {
        this.webView = webView;
    }
}
