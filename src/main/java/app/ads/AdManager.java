package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * SKELETON (API only, to be filled by the ads issue).
 */
public class AdManager {
    public static SharedPreferences prefs;
    public static Context appContext;
    public static int adsEnabled = 1;
    public static String startMode = "";
    public static String appOpenState = "";
    public static String[] nativeIds = {""};
    public static String[] secondNativeIds = {""};
    public static String[] bannerIds = {""};
    public static String[] secondBannerIds = {""};

    public static AdManager instance;

    public static AdManager getInstance(Context context) {
        appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadInterstitialAd(Activity activity) {
    }

    public void showInterstitialAd(Activity activity) {
    }

    public void showNativeAd(ViewGroup container) {
    }

    public void showBannerAd(ViewGroup container) {
    }

    public void handleBackPressed(Activity activity, String showAd) {
        activity.finish();
    }

    public static void openLink(Context context, String url) {
    }
}
