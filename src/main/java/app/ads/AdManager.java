package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONObject;

import adconfig.AdConfig;
import ads.AdHelper;

/**
 * Requests the ads the screens ask for from the network the served AdNetwork setting names
 * ("admob", "facebook" or "alt"; anything else reads as "admob"), through the app/ads listeners.
 * Every request ends in the ad or in the in-house link, and the flow is always handed back.
 */
public class AdManager {
    public static SharedPreferences prefs;
    public static Context appContext;
    public static int adsEnabled = 1;
    public static String startMode = "";
    public static String appOpenState = "";
    // Ad unit ids from the config; index 0 is used. The first arrays serve "admob" and "alt",
    // the second ones "facebook".
    public static String[] nativeIds = {""};
    public static String[] secondNativeIds = {""};
    public static String[] bannerIds = {""};
    public static String[] secondBannerIds = {""};

    public static AdManager instance;

    public Dialog loadingDialog;
    public g6.a_2 interstitialAd;
    // The activity of the current interstitial, and whether it goes back once the ad closes.
    public Activity activity;
    public boolean goBack;

    // Handed to the interstitial listeners: they call onDismiss when the ad closes or fails.
    public final AdFlowCallback interstitialFlow = new AdFlowCallback() {
        @Override
        public void onUpdateAvailable(String url) {
        }

        @Override
        public void onNewAppAvailable(String url) {
        }

        @Override
        public void onConfigLoaded(JSONObject config) {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onDismiss() {
            // An empty id has no network ad to give: the in-house interstitial takes its place.
            if (prefs.getString("InterstitialID", "").isEmpty()) {
                showInHouseInterstitial();
            } else {
                onDismissed();
            }
        }
    };

    public static AdManager getInstance(Context context) {
        appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private static String network() {
        return prefs.getString("AdNetwork", "");
    }

    // Builds the loading dialog for the activity; the request goes out in showInterstitialAd,
    // because every network's listener shows its ad as soon as it has loaded.
    public void loadInterstitialAd(Activity activity) {
        loadingDialog = new Dialog(activity, R.style.fulldialog);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.ad_progress_dialog);
        loadingDialog.setCancelable(false);
        ((TextView) loadingDialog.findViewById(R.id.txt_adloading)).setText(prefs.getString("AdLoadingTitle", ""));
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showInterstitialAd(Activity activity) {
        this.activity = activity;
        String id = prefs.getString("InterstitialID", "");
        if (network().equals("facebook")) {
            InterstitialAd ad = new InterstitialAd(activity, id);
            ad.loadAd(new InterstitialAdLoadListener(this, loadingDialog, interstitialFlow, ad));
        } else if (network().equals("alt")) {
            x3.a_2 loader = new x3.a_2(activity, id);
            loader.a(new LoadingDialogListener(this, activity, loader, interstitialFlow));
        } else {
            interstitialAd = null;
            g6.a_2.load(activity, id, new InterstitialLoadListener(this, loadingDialog, activity, interstitialFlow));
        }
    }

    // The "alt" network has no native format here: it shares admob's template.
    public void showNativeAd(ViewGroup container) {
        container.setTag(null);
        if (network().equals("facebook")) {
            NativeAd ad = new NativeAd(appContext, secondNativeIds[0]);
            ad.loadAd(new NativeAdLoadListener(this, container, ad));
        } else {
            new w5.d_2(appContext, nativeIds[0], new SmallTemplateAdCallback(this, container), new AdFailedLoadListener(this, container)).a();
        }
    }

    // The "admob" group has no banner listener here: it shares the "alt" network's banner.
    public void showBannerAd(ViewGroup container) {
        container.setTag(null);
        if (network().equals("facebook")) {
            AdView adView = new AdView(appContext, secondBannerIds[0]);
            adView.loadAd(new FacebookBannerListener(this, container, adView));
        } else {
            l2.b_2 banner = new l2.b_2(appContext, bannerIds[0]);
            container.removeAllViews();
            container.addView(banner);
            banner.a(new BannerAdListener(this, container));
        }
    }

    // Shows the back ad ("true"), then goes back once it closes; otherwise goes back at once.
    public void handleBackPressed(Activity activity, String showAd) {
        if (!showAd.equalsIgnoreCase("true")) {
            activity.finish();
            return;
        }
        goBack = true;
        loadInterstitialAd(activity);
        showInterstitialAd(activity);
    }

    // An interstitial (network or in-house) has closed: a pending back press goes on.
    public void onDismissed() {
        if (goBack) {
            goBack = false;
            activity.finish();
        }
    }

    public void showFallbackView(ViewGroup container) {
        AdConfig config = inHouseConfig();
        if (config != null) {
            AdLinkItem item = new AdLinkItem(config.qurekaUrls);
            showInHouse(container, config, new LinkClickListener(this, item), new ImageLoadFallbackListener(this, container));
        }
    }

    public void showBannerFallback(ViewGroup container) {
        AdConfig config = inHouseConfig();
        if (config != null) {
            AdLinkItem item = new AdLinkItem(config.qurekaUrls);
            showInHouse(container, config, new LinkClickListenerTwo(this, item), new ImageLoadFailListener(this, container));
        }
    }

    // The in-house link of the loaded config, or null when the config has none or switches it off.
    private static AdConfig inHouseConfig() {
        if (!ADS_SplashActivity.qurekaEnabled || ADS_SplashActivity.configList == null || ADS_SplashActivity.configList.isEmpty()) {
            return null;
        }
        return ADS_SplashActivity.configList.get(0);
    }

    // Puts the in-house link into the container. Its GIF is requested once per ad request: the
    // container's tag marks the try, so a failed image, which calls back here, gives the link
    // without the image instead of a loop.
    private void showInHouse(ViewGroup container, AdConfig config, View.OnClickListener click, RequestListener<Drawable> imageListener) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ads_inhouse, container, false);
        ((TextView) view.findViewById(R.id.inhouse_name)).setText(config.qurekaNames);
        view.setOnClickListener(click);
        if (container.getTag() == null) {
            container.setTag(config.qurekaGifs);
            Glide.with(appContext).load(config.qurekaGifs).listener(imageListener).into((ImageView) view.findViewById(R.id.inhouse_image));
        }
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    private void showInHouseInterstitial() {
        AdConfig config = inHouseConfig();
        if (config == null) {
            onDismissed();
            return;
        }
        AdLoadingDialog dialog = new AdLoadingDialog(activity, this, config);
        dialog.show();
        new LoadingCountdownTimer(dialog, 5000, 100).start();
    }

    // A web link opens in the browser the same way as any other link.
    public static void openLink(Context context, String url) {
        AdHelper.openExternal(context, url);
    }
}
