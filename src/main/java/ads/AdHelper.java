package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.airteltvpalangremote.tvremote.R;
import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Share, rate and the in-house link of the start screens. The link, its text and its GIF come from
 * the first loaded config (Qureka_Urls, Qureka_Names, Qureka_GIFs: one value each).
 */
public class AdHelper {
    public static final String STORE_WEB = "https://play.google.com/store/apps/details?id=";

    // A share chooser with the app's store link.
    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, STORE_WEB + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app)));
    }

    // The app's store page; its web address when no store app answers.
    public static void rateApp(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + id)));
        }
    }

    // Opens the served in-house link in the browser; without a config there is no link to open.
    public static void openAdLink(Activity activity) {
        if (!ADS_SplashActivity.configList.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(ADS_SplashActivity.configList.get(0).qurekaUrls)));
        }
    }

    public static String getImageUrl() {
        return ADS_SplashActivity.configList.get(0).qurekaGifs;
    }

    public static String getQurekaText() {
        return ADS_SplashActivity.configList.get(0).qurekaNames;
    }

    // Any link (web pages, market: and intent schemes) opens outside the app; the context may
    // not be an activity, hence NEW_TASK.
    public static void openExternal(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
