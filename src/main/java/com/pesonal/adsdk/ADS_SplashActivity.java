package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.airteltvpalangremote.tvremote.R;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdConfig;
import app.ads.AdFlowCallback;
import app.ads.AdManager;

/**
 * Base of the launch screen: holds the loaded configs and the switches the config sets, and the
 * state its subclass and the splash helpers share.
 */
public class ADS_SplashActivity extends AppCompatActivity {
    public static List<AdConfig> configList = new ArrayList<>();
    // Whether the app may not start without the config; the stored "need_internet" overrides it.
    public static boolean needInternet = true;
    // Global switch of the in-house link buttons, set from the config.
    public static boolean qurekaEnabled;

    public boolean isOnline = true;
    public String appOpenId = "";
    public Handler handler;
    public Runnable splashRunnable;
    // The config endpoint; taken from the config_url setting and used as it is.
    public String configUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance(this);
        configUrl = getString(R.string.config_url);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Loads the app-open ad, which AppOpenAdLoadCallback shows over the activity once loaded. The
    // callback is not called here: the config response goes on to its onDismiss either way.
    public void loadAppOpenAd(Activity activity, AdFlowCallback callback) {
        AppOpenManager manager = AppOpenManager.getInstance();
        manager.currentActivity = activity;
        y5.a_2.load(activity, appOpenId, new app.ads.AppOpenAdLoadCallback(manager));
    }
}
