package com.evvario.tvremote;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pesonal.adsdk.ADS_SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import adconfig.AdConfig;
import app.ads.AdManager;
import stubs.ShadowIrManager;

/** What the splash leaves behind for the screens: AdManager.prefs, the start mode, the config. */
public class ScreenFixture {

    public static void reset() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        AdManager.startMode = "";
        ADS_SplashActivity.configList.clear();
        ADS_SplashActivity.qurekaEnabled = false;
        ShadowIrManager.reset();
    }

    // A loaded config whose every value is "": switches off, texts and colours left to the layout.
    public static AdConfig config() throws Exception {
        AdConfig c = new AdConfig();
        for (Field f : AdConfig.class.getFields()) {
            f.set(c, "");
        }
        ADS_SplashActivity.configList.add(c);
        return c;
    }

    public static void pref(String key, String value) {
        AdManager.prefs.edit().putString(key, value).commit();
    }

    public static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }
}
