/*
 * Runs the launch screen. It reads the installed version code, builds one AdFlowCallback that
 * decides where the user goes next, and loads an app-open ad when stored preferences allow it. It
 * then posts a config request whose listeners receive that same callback. The callback's
 * onConfigLoaded turns the JSON reply into an AdConfig appended to ADS_SplashActivity.configList,
 * and onDismiss later reads the first entry of that list, together with stored start-mode and
 * privacy flags, to pick the next screen. State is shared through static fields on AdManager and
 * ADS_SplashActivity and through the "ad_pref", "privacy_pref" and package-named preference files,
 * and AdManager.prefs is assigned before the ad load and the date logic read it.
 */
package com.evvario.tvremote.myads;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.evvario.tvremote.a1_MainActivity;

import app.ads.AdFlowCallback;
import app.ads.AdManager;
import ads.ApiStringRequest;
import ads.ConfigErrorListener;
import ads.ConfigResponseListener;
import ads.DelayedSplashTask;
import ads.RetryClickListener;
import ads.UrlResolver;

import adconfig.AdConfig;
import adconfig.ConfigStatus;

import ui.click.OpenUrlFirstHandler;
import ui.click.OpenUrlSecondHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the ad SDK's splash activity, whose inherited members isOnline, appOpenId, configUrl,
 * handler, splashRunnable, isNetworkConnected and loadAppOpenAd this class uses without declaring
 * them.
 */
public class a1_SplashActivity extends ADS_SplashActivity {
    // The config request's queue; its dispatcher threads are stopped when this screen is destroyed.
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_activity_splash);
        // Marks the app-open ad state as "StrOpen" while the splash runs; onDismiss switches it to
        // "StrClosed" before navigating.
        AdManager.appOpenState = "StrOpen";

        PackageManager manager = this.getPackageManager();
        // Stays 0 if the package lookup fails, and that 0 is what ConfigResponseListener then
        // receives as the version code.
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // One callback object is handed to loadAppOpenAd, RetryClickListener and both config
        // listeners, so every exit from the splash runs through these methods.
        AdFlowCallback adFlowCallback = new AdFlowCallback() {
            @Override
            public void onDismiss() {
                AdManager.appOpenState = "StrClosed";
                // The start-mode key depends on ConfigStatus.getNetStatus: the text "true" (any
                // case) reads "net_StartMode", anything else reads "StartMode"; a missing key
                // yields "", which falls through to the final else.
                if (ConfigStatus.getNetStatus(a1_SplashActivity.this).equalsIgnoreCase("true")) {
                    AdManager.startMode = AdManager.prefs.getString("net_StartMode", "");
                } else {
                    AdManager.startMode = AdManager.prefs.getString("StartMode", "");
                }
                // Modes "1" to "8" map in reverse order onto StartActivity8 down to
                // StartActivity1, e.g. "3" opens StartActivity6; each branch passes
                // my_boolean_key=false and finishes the splash so Back does not return to it.
                if (AdManager.startMode.equalsIgnoreCase("1")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity8.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.startMode.equalsIgnoreCase("2")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity7.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.startMode.equalsIgnoreCase("3")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity6.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.startMode.equalsIgnoreCase("4")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity5.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.startMode.equalsIgnoreCase("5")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity4.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.startMode.equalsIgnoreCase("6")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity3.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.startMode.equalsIgnoreCase("7")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity2.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AdManager.startMode.equalsIgnoreCase("8")) {
                    startActivity(new Intent(a1_SplashActivity.this, StartActivity1.class).putExtra("my_boolean_key", false));
                    finish();
                } else {
                    // With no start mode, the first loaded AdConfig decides: if its privacy switch
                    // is not "on" the user goes straight to a1_MainActivity, otherwise the privacy
                    // screen is shown until the "privacyPolicy" flag has been stored as false.
                    if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
                        if (!ADS_SplashActivity.configList.get(0).privacyPolicyOn.equalsIgnoreCase("on")) {
                            startActivity(new Intent(a1_SplashActivity.this, a1_MainActivity.class).putExtra("my_boolean_key", false));
                            finish();
                        } else {
                            SharedPreferences preferences = getSharedPreferences("privacy_pref", MODE_PRIVATE);
                            // The flag defaults to true, so on a first launch, before the privacy
                            // screen's start button has ever been pressed, the privacy screen is
                            // chosen.
                            boolean isFirstOpen = preferences.getBoolean("privacyPolicy", true);
                            if (isFirstOpen) {
                                startActivity(new Intent(a1_SplashActivity.this, x1_PrivacyPolicyActivity.class).putExtra("my_boolean_key", false));
                                finish();
                            } else {
                                startActivity(new Intent(a1_SplashActivity.this, a1_MainActivity.class).putExtra("my_boolean_key", false));
                                finish();
                            }
                        }
                    } else {
                        // When no config was loaded the privacy gate still applies, so a failed
                        // config load still leads to the privacy screen on first launch.
                        SharedPreferences preferences = getSharedPreferences("privacy_pref", MODE_PRIVATE);
                        boolean isFirstOpen = preferences.getBoolean("privacyPolicy", true);
                        if (isFirstOpen) {
                            startActivity(new Intent(a1_SplashActivity.this, x1_PrivacyPolicyActivity.class).putExtra("my_boolean_key", false));
                            finish();
                        } else {
                            startActivity(new Intent(a1_SplashActivity.this, a1_MainActivity.class).putExtra("my_boolean_key", false));
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onUpdateAvailable(String url) {
                Dialog dialog = new Dialog(a1_SplashActivity.this);
                dialog.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(dialogLayout);
                TextView update = dialogLayout.findViewById(R.id.update);
                TextView title = dialogLayout.findViewById(R.id.txt_title);
                TextView description = dialogLayout.findViewById(R.id.txt_decription);
                update.setText("Update Now");
                title.setText("Update our new app now and enjoy");
                description.setText("");
                description.setVisibility(View.GONE);
                update.setOnClickListener(new OpenUrlFirstHandler(a1_SplashActivity.this, url));
                dialog.create();
                dialog.show();
                // Stretches the dialog to full width and clears the default window background so
                // only the inflated layout's own background shows.
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onNewAppAvailable(String url) {
                Dialog dialog = new Dialog(a1_SplashActivity.this);
                dialog.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(dialogLayout);
                TextView install = dialogLayout.findViewById(R.id.update);
                TextView title = dialogLayout.findViewById(R.id.txt_title);
                TextView description = dialogLayout.findViewById(R.id.txt_decription);
                install.setText("Install Now");
                title.setText("Install our new app now and enjoy");
                description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                install.setOnClickListener(new OpenUrlSecondHandler(a1_SplashActivity.this, url));
                dialog.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onConfigLoaded(JSONObject response) {
                try {
                    String privacyPolicyOn = response.getString("PrivacyPolicyActivity_ON_OFF");
                    String privacyPolicyInterAds = response.getString("PrivacyPolicyActivity_ON_OFF_InterAds");
                    String btn_text_Color = response.getString("Activity_Start_btn_text_Color");
                    String btn_Color = response.getString("Activity_Start_btn_Color");
                    String qurekaCount = response.getString("Qureka_count");
                    String qurekaUrls = response.getString("Qureka_Urls");
                    String qurekaNames = response.getString("Qureka_Names");
                    String qurekaGIFs = response.getString("Qureka_GIFs");
                    String qureka_btn_bg_color = response.getString("Qureka_btn_bg_color");
                    String qureka_btn_txt_color = response.getString("Qureka_btn_txt_color");
                    String activity1_qureka_on_off = response.getString("Activity1_Qureka_btn_ON_OFF");
                    String activity2_qureka_on_off = response.getString("Activity2_Qureka_btn_ON_OFF");
                    String activity3_qureka_on_off = response.getString("Activity3_Qureka_btn_ON_OFF");
                    String activity4_qureka_on_off = response.getString("Activity4_Qureka_btn_ON_OFF");
                    String activity5_qureka_on_off = response.getString("Activity5_Qureka_btn_ON_OFF");
                    String activity6_qureka_on_off = response.getString("Activity6_Qureka_btn_ON_OFF");
                    String activity7_qureka_on_off = response.getString("Activity7_Qureka_btn_ON_OFF");
                    String activity8_qureka_on_off = response.getString("Activity8_Qureka_btn_ON_OFF");
                    String activity1_gif_show_off = response.getString("Activity1_Qureka_GIF_ON_OFF");
                    String activity2_gif_show_off = response.getString("Activity2_Qureka_GIF_ON_OFF");
                    String activity3_gif_show_off = response.getString("Activity3_Qureka_GIF_ON_OFF");
                    String activity4_gif_show_off = response.getString("Activity4_Qureka_GIF_ON_OFF");
                    String activity5_gif_show_off = response.getString("Activity5_Qureka_GIF_ON_OFF");
                    String activity6_gif_show_off = response.getString("Activity6_Qureka_GIF_ON_OFF");
                    String activity7_gif_show_off = response.getString("Activity7_Qureka_GIF_ON_OFF");
                    String activity8_gif_show_off = response.getString("Activity8_Qureka_GIF_ON_OFF");
                    String start_text1 = response.getString("Activity1_Start_btn_text");
                    String start_text2 = response.getString("Activity2_Start_btn_text");
                    String start_text3 = response.getString("Activity3_Start_btn_text");
                    String start_text4 = response.getString("Activity4_Start_btn_text");
                    String start_text5 = response.getString("Activity5_Start_btn_text");
                    String start_text6 = response.getString("Activity6_Start_btn_text");
                    String start_text7 = response.getString("Activity7_Start_btn_text");
                    String start_text8 = response.getString("Activity8_Start_btn_text");
                    String activity1_native_on_off = response.getString("StartActivity1_ON_OFF_NativeAds");
                    String activity2_native_on_off = response.getString("StartActivity2_ON_OFF_NativeAds");
                    String activity3_native_on_off = response.getString("StartActivity3_ON_OFF_NativeAds");
                    String activity4_native_on_off = response.getString("StartActivity4_ON_OFF_NativeAds");
                    String activity5_native_on_off = response.getString("StartActivity5_ON_OFF_NativeAds");
                    String activity6_native_on_off = response.getString("StartActivity6_ON_OFF_NativeAds");
                    String activity7_native_on_off = response.getString("StartActivity7_ON_OFF_NativeAds");
                    String activity8_native_on_off = response.getString("StartActivity8_ON_OFF_NativeAds");
                    String activity1_banner_on_off = response.getString("StartActivity1_ON_OFF_BannerAds");
                    String activity2_banner_on_off = response.getString("StartActivity2_ON_OFF_BannerAds");
                    String activity3_banner_on_off = response.getString("StartActivity3_ON_OFF_BannerAds");
                    String activity4_banner_on_off = response.getString("StartActivity4_ON_OFF_BannerAds");
                    String activity5_banner_on_off = response.getString("StartActivity5_ON_OFF_BannerAds");
                    String activity6_banner_on_off = response.getString("StartActivity6_ON_OFF_BannerAds");
                    String activity7_banner_on_off = response.getString("StartActivity7_ON_OFF_BannerAds");
                    String activity8_banner_on_off = response.getString("StartActivity8_ON_OFF_BannerAds");
                    String activity1_inter_on_off = response.getString("StartActivity1_ON_OFF_InterAds");
                    String activity2_inter_on_off = response.getString("StartActivity2_ON_OFF_InterAds");
                    String activity3_inter_on_off = response.getString("StartActivity3_ON_OFF_InterAds");
                    String activity4_inter_on_off = response.getString("StartActivity4_ON_OFF_InterAds");
                    String activity5_inter_on_off = response.getString("StartActivity5_ON_OFF_InterAds");
                    String activity6_inter_on_off = response.getString("StartActivity6_ON_OFF_InterAds");
                    String activity7_inter_on_off = response.getString("StartActivity7_ON_OFF_InterAds");
                    String activity8_inter_on_off = response.getString("StartActivity8_ON_OFF_InterAds");
                    String app_name = response.getString("App_Name_text");
                    String app_detail = response.getString("App_Detail_text");
                    String main_activity_inter_on_off = response.getString("MainActivity_ON_OFF_InterAds");
                    String main_activity_native_on_off = response.getString("MainActivity_ON_OFF_NativeAds");
                    String main_activity_banner_on_off = response.getString("MainActivity_ON_OFF_BannerAds");

                    // Fields are copied one to one; each numbered response key (Activity1 to
                    // Activity8) goes to the field with the same number, and the MainActivity keys
                    // fill the main* fields.
                    AdConfig adConfig = new AdConfig();
                    adConfig.privacyPolicyOn = privacyPolicyOn;
                    adConfig.privacyPolicyInterAds = privacyPolicyInterAds;
                    adConfig.appName = app_name;
                    adConfig.appDetail = app_detail;
                    adConfig.qurekaCount = qurekaCount;
                    adConfig.qurekaUrls = qurekaUrls;
                    adConfig.qurekaNames = qurekaNames;
                    adConfig.qurekaGifs = qurekaGIFs;
                    adConfig.qurekaBtnBgColor = qureka_btn_bg_color;
                    adConfig.qurekaBtnTxtColor = qureka_btn_txt_color;
                    adConfig.startBtnColor = btn_Color;
                    adConfig.startBtnTextColor = btn_text_Color;
                    adConfig.qurekaBtnOn1 = activity1_qureka_on_off;
                    adConfig.qurekaBtnOn2 = activity2_qureka_on_off;
                    adConfig.qurekaBtnOn3 = activity3_qureka_on_off;
                    adConfig.qurekaBtnOn4 = activity4_qureka_on_off;
                    adConfig.qurekaBtnOn5 = activity5_qureka_on_off;
                    adConfig.qurekaBtnOn6 = activity6_qureka_on_off;
                    adConfig.qurekaBtnOn7 = activity7_qureka_on_off;
                    adConfig.qurekaBtnOn8 = activity8_qureka_on_off;
                    adConfig.qurekaGifOn1 = activity1_gif_show_off;
                    adConfig.qurekaGifOn2 = activity2_gif_show_off;
                    adConfig.qurekaGifOn3 = activity3_gif_show_off;
                    adConfig.qurekaGifOn4 = activity4_gif_show_off;
                    adConfig.qurekaGifOn5 = activity5_gif_show_off;
                    adConfig.qurekaGifOn6 = activity6_gif_show_off;
                    adConfig.qurekaGifOn7 = activity7_gif_show_off;
                    adConfig.qurekaGifOn8 = activity8_gif_show_off;
                    adConfig.startBtnText1 = start_text1;
                    adConfig.startBtnText2 = start_text2;
                    adConfig.startBtnText3 = start_text3;
                    adConfig.startBtnText4 = start_text4;
                    adConfig.startBtnText5 = start_text5;
                    adConfig.startBtnText6 = start_text6;
                    adConfig.startBtnText7 = start_text7;
                    adConfig.startBtnText8 = start_text8;
                    adConfig.nativeAds1 = activity1_native_on_off;
                    adConfig.nativeAds2 = activity2_native_on_off;
                    adConfig.nativeAds3 = activity3_native_on_off;
                    adConfig.nativeAds4 = activity4_native_on_off;
                    adConfig.nativeAds5 = activity5_native_on_off;
                    adConfig.nativeAds6 = activity6_native_on_off;
                    adConfig.nativeAds7 = activity7_native_on_off;
                    adConfig.nativeAds8 = activity8_native_on_off;
                    adConfig.bannerAds1 = activity1_banner_on_off;
                    adConfig.bannerAds2 = activity2_banner_on_off;
                    adConfig.bannerAds3 = activity3_banner_on_off;
                    adConfig.bannerAds4 = activity4_banner_on_off;
                    adConfig.bannerAds5 = activity5_banner_on_off;
                    adConfig.bannerAds6 = activity6_banner_on_off;
                    adConfig.bannerAds7 = activity7_banner_on_off;
                    adConfig.bannerAds8 = activity8_banner_on_off;
                    adConfig.interAds1 = activity1_inter_on_off;
                    adConfig.interAds2 = activity2_inter_on_off;
                    adConfig.interAds3 = activity3_inter_on_off;
                    adConfig.interAds4 = activity4_inter_on_off;
                    adConfig.interAds5 = activity5_inter_on_off;
                    adConfig.interAds6 = activity6_inter_on_off;
                    adConfig.interAds7 = activity7_inter_on_off;
                    adConfig.interAds8 = activity8_inter_on_off;
                    adConfig.mainInterAds = main_activity_inter_on_off;
                    adConfig.mainNativeAds = main_activity_native_on_off;
                    adConfig.mainBannerAds = main_activity_banner_on_off;

                    // Appends rather than replaces, and both onDismiss and the privacy screen read
                    // only index 0, so if this runs more than once the first config loaded stays
                    // in effect.
                    ADS_SplashActivity.configList.add(adConfig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry() {
                Intent intent = new Intent(a1_SplashActivity.this, a1_SplashActivity.class);
                a1_SplashActivity.this.startActivity(intent);
                finish();
            }
        };

        // The retry dialog is built once here and shared with DelayedSplashTask,
        // RetryClickListener and both config listeners, which decide when to show it again.
        Dialog retryDialog = new Dialog(a1_SplashActivity.this);
        retryDialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View retryLayout = inflater.inflate(R.layout.retry_layout, null);
        retryDialog.setContentView(retryLayout);
        TextView retryButton = retryLayout.findViewById(R.id.retry_buttton);
        final SharedPreferences sharedPreferences = getSharedPreferences("ad_pref", MODE_PRIVATE);
        final SharedPreferences.Editor myEdit = sharedPreferences.edit();
        // A stored "need_internet" value overrides the superclass default; when the key is absent
        // the current value of needInternet is kept.
        ADS_SplashActivity.needInternet = sharedPreferences.getBoolean("need_internet", ADS_SplashActivity.needInternet);
        // With no connection while internet is required, the screen is marked offline and the
        // retry dialog is shown.
        if (!isNetworkConnected() && ADS_SplashActivity.needInternet) {
            isOnline = false;
            retryDialog.show();
        }

        AdManager.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        appOpenId = AdManager.prefs.getString("AppOpenID", "");
        // The app-open ad loads only when an AppOpenID is stored and the network is up, and either
        // "Splash_Priority_Inter" is "Beta" or "ApplicationLevel_Beta" is "on"; because && binds
        // tighter than ||, each side repeats the id and network checks.
        if (AdManager.prefs.getString("Splash_Priority_Inter", "").equalsIgnoreCase("Beta") && !appOpenId.isEmpty() && isNetworkConnected()
                || AdManager.prefs.getString("ApplicationLevel_Beta", "").equalsIgnoreCase("on") && !appOpenId.isEmpty() && isNetworkConnected()) {
            loadAppOpenAd(a1_SplashActivity.this, adFlowCallback);
        }

        retryDialog.dismiss();

        // The Handler is created on the main thread inside onCreate, so DelayedSplashTask runs
        // once on that thread after 1000 ms with the retry button and dialog.
        handler = new Handler();
        splashRunnable = new DelayedSplashTask(a1_SplashActivity.this, retryButton, a1_SplashActivity.this, retryDialog);
        handler.postDelayed(splashRunnable, 1000L);

        // Tapping retry goes through RetryClickListener, which gets the same callback as the ad
        // and config paths.
        retryButton.setOnClickListener(new RetryClickListener(a1_SplashActivity.this, adFlowCallback));

        // Chosen from launch history and sent with the config request: 13421 on the first launch
        // ever, 26894 on the first launch of a new day, 87332 for a repeat launch on the same day.
        int timecode;

        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Calcutta");
        calendar.setTimeZone(timeZone);
        // The date is formatted as day-month-year in the Asia/Calcutta zone, with US locale so
        // month abbreviations stay English whatever the device language, which keeps stored and
        // current strings comparable.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateFormat.setTimeZone(timeZone);
        String currentDate = dateFormat.format(calendar.getTime());
        String firstTime = AdManager.prefs.getString("firsttime", "true");
        SharedPreferences.Editor editor = AdManager.prefs.edit();

        // "firsttime" defaults to "true", so a fresh install takes this branch; it stores today's
        // date and flips the flag, so later launches compare dates instead.
        if (firstTime.equals("true")) {
            editor.putString("date", currentDate).apply();
            editor.putString("firsttime", "false").apply();
            timecode = 13421;
        } else {
            String oldDate = AdManager.prefs.getString("date", "");
            // The compared values are the formatted day strings, so the first launch after
            // midnight in that zone counts as a new day and stores the new date.
            if (!currentDate.equals(oldDate)) {
                editor.putString("date", currentDate).apply();
                timecode = 26894;
            } else {
                timecode = 87332;
            }
        }

        // If resolving fails, the exception is only printed and execution continues to the request
        // below with configUrl as it then stands.
        try {
            // the endpoint base is kept encoded and resolved at runtime
            String encoded = "7C4882638462AA4C587E2C6391E36274632E526C861BAAF1F18C8F917BB48BA17CFAD9D37789829267DFB9B88FEF0DED";
            configUrl = UrlResolver.resolve(encoded);
            // The fixed path is appended directly to the resolved base string.
            configUrl += "v1/get_app.php";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds a Volley queue of its own, with an HttpURLConnection-based stack and a disk cache
        // under the app's cache directory; it is started here and stopped in onDestroy.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(a1_SplashActivity.this.getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        requestQueue.start();

        // POSTs to configUrl. On success, ConfigResponseListener gets the "ad_pref" editor, the
        // retry UI, the callback and the version code; on failure, ConfigErrorListener gets the
        // retry UI and the callback; timecode also goes into the request.
        Request<String> stringRequest = new ApiStringRequest(a1_SplashActivity.this, Request.Method.POST, configUrl,
                new ConfigResponseListener(a1_SplashActivity.this, myEdit, retryDialog, retryButton, a1_SplashActivity.this, adFlowCallback, versionCode),
                new ConfigErrorListener(a1_SplashActivity.this, retryDialog, retryButton, a1_SplashActivity.this, adFlowCallback), a1_SplashActivity.this, timecode, "APP_TAG_PLACEHOLDER");

        // Response caching is turned off so each launch fetches the config from the server rather
        // than reusing a stored reply.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
