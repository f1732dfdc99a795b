package com.pesonal.adsdk;

import android.app.Activity;

/**
 * Holds the app-open ad: the loaded ad, when it loaded and the activity it shows over.
 */
public class AppOpenManager {
    public static AppOpenManager instance;

    public y5.a_2 appOpenAd;
    public long loadTime;
    public Activity currentActivity;

    public static AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }
}
