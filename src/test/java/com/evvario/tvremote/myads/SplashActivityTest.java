/*
 * Runs the splash screen against ConfigServer on loopback and checks where it routes. Each test
 * edits the served JSON for this package before calling launch(), which builds a1_SplashActivity
 * and advances the main looper until the splash starts another screen or shows a dialog. The tests
 * check which config request was sent, that served values land in AdManager's preferences and
 * static lists, the StartMode and privacy routes, the retry dialog when the server is down, the
 * update and install prompts, and the app-open ad shown before routing.
 */
package com.evvario.tvremote.myads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;
import com.evvario.tvremote.a1_MainActivity;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Iterator;

import app.ads.AdManager;
import stubs.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The live JSON object the server returns for this package; put() calls on it before launch()
     * change what the next request receives.
     */
    private JSONObject served;

    @Before
    public void setUp() throws Exception {
        // Started before every test so each splash request has a server to reach.
        ConfigServer.start();
        served = ConfigServer.apps.getJSONObject(RuntimeEnvironment.getApplication().getPackageName());
        ADS_SplashActivity.configList.clear();
        // The splash is made to require network access; one test later turns this off through the
        // stored ad_pref setting instead.
        ADS_SplashActivity.needInternet = true;
    }

    @After
    public void tearDown() {
        ConfigServer.stop();
    }

    /** Launches the splash and runs its looper until it starts a screen or shows a dialog. */
    private Activity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(a1_SplashActivity.class).setup().get();
        // Each of at most 200 rounds advances 50 ms of looper time and sleeps 20 ms of real time
        // so that network replies from other threads can arrive. The round cap bounds looper time
        // at 10 s. peek leaves the started intent in place for next() to take.
        for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null && !dialogShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return splash;
    }

    private static boolean dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static String next(Activity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Taking the intent consumes it, so a later call sees only screens started afterwards.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void servedConfigIsStoredAndStartModeRoutes() throws Exception {
        served.put("StartMode", "2");
        // StartMode "2" is expected to open StartActivity7.
        assertEquals(StartActivity7.class.getName(), next(launch()));
        assertEquals("13421", ConfigServer.requests.get(0).get("timecode"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), ConfigServer.requests.get(0).get("package"));
        // Every served string value should be copied under its own key into AdManager.prefs;
        // arrays and numbers are skipped by the instanceof check.
        for (Iterator<String> keys = served.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (served.get(key) instanceof String) {
                assertEquals(key, served.getString(key), AdManager.prefs.getString(key, null));
            }
        }
        assertEquals(served.getString("App_Name_text"), ADS_SplashActivity.configList.get(0).appName);
        assertEquals("native-1", AdManager.nativeIds[0]);
        assertEquals("banner-2", AdManager.secondBannerIds[0]);
        assertTrue(ADS_SplashActivity.qurekaEnabled);
        assertEquals("2", AdManager.startMode);

        // A second launch the same day posts the other timecode.
        served.put("StartMode", "8");
        // StartMode "8" routes to StartActivity1.
        assertEquals(StartActivity1.class.getName(), next(launch()));
        assertEquals("87332", ConfigServer.requests.get(1).get("timecode"));
    }

    @Test
    public void otherStartModesGoToPrivacyUntilAcceptedOrSwitchedOff() throws Exception {
        served.put("StartMode", "");
        // An empty StartMode routes to the privacy screen while its switch is unset and consent
        // has not been given.
        assertEquals(x1_PrivacyPolicyActivity.class.getName(), next(launch()));
        served.put("PrivacyPolicyActivity_ON_OFF", "off");
        // configList keeps the first config of the process: a new process starts empty.
        ADS_SplashActivity.configList.clear();
        assertEquals(a1_MainActivity.class.getName(), next(launch()));
        served.put("PrivacyPolicyActivity_ON_OFF", "on");
        ADS_SplashActivity.configList.clear();
        // Storing false for privacyPolicy marks consent as given, so the splash skips the privacy
        // screen even with the switch on.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("privacyPolicy", false).commit();
        assertEquals(a1_MainActivity.class.getName(), next(launch()));
    }

    @Test
    public void unreachableConfigShowsRetryOrGoesOnWithStoredSettings() throws Exception {
        ConfigServer.stop();
        Activity splash = launch();
        // With the server stopped no screen starts; launch() stops on the retry dialog instead.
        assertNull(next(splash));
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        retry.findViewById(R.id.retry_buttton).performClick();
        // Retry relaunches the splash itself.
        assertEquals(a1_SplashActivity.class.getName(), next(splash));

        // Without need_internet the stored settings of an earlier launch decide the route.
        SharedPreferences adPref = RuntimeEnvironment.getApplication().getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        // The ad_pref flag overrides the needInternet set in setUp, and StartMode "3" stored by an
        // earlier launch is expected to route to StartActivity6.
        adPref.edit().putBoolean("need_internet", false).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("StartMode", "3").commit();
        // Dismissed first; otherwise dialogShown() would end the next launch loop at once.
        retry.dismiss();
        assertEquals(StartActivity6.class.getName(), next(launch()));
    }

    @Test
    public void newerServedVersionOffersUpdateAndNewAppOffersInstall() throws Exception {
        // A served version code above the app's own brings up the update dialog.
        served.put("app_versionCode", 99);
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView update = dialog.findViewById(R.id.update);
        assertEquals("Update Now", update.getText().toString());
        update.performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(served.getString("app_updateUrl"), open.getDataString());

        served.put("app_versionCode", 1);
        served.put("app_newAppUrl", "https://www.example.com/new");
        // Dismissed so that the next launch loop waits for the new dialog rather than stopping on
        // this one.
        dialog.dismiss();
        launch();
        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        // With no newer version but a new-app URL, the same button reads "Install Now".
        assertEquals("Install Now", install.getText().toString());
    }

    @Test
    public void appOpenAdShowsBeforeRoutingAndEmptyIdsStillReachMain() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("AppOpenID", "open-1").putString("Splash_Priority_Inter", "Beta").commit();
        // Cleared so that getInstance() builds a new manager that reads the AppOpenID just stored.
        AppOpenManager.instance = null;
        // Empty StartMode with the privacy switch off makes the main screen the route; the
        // interstitial id and all four id lists are emptied.
        served.put("StartMode", "").put("PrivacyPolicyActivity_ON_OFF", "off").put("InterstitialID", "");
        for (String key : new String[]{"NativeIDs", "SecondNativeIDs", "BannerIDs", "SecondBannerIDs"}) {
            served.put(key, new JSONArray());
        }
        Activity splash = launch();
        assertTrue(AppOpenManager.getInstance().appOpenAd.shown);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(a1_MainActivity.class.getName(), main.getComponent().getClassName());
        // Exactly one screen is started after the ad.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The main screen with its ad switches on and no ids shows the in-house fallbacks.
        Activity remote = Robolectric.buildActivity(a1_MainActivity.class, main).setup().get();
        // Ten seconds of looper time let both ad containers fill before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(((ViewGroup) remote.findViewById(R.id.native_container)).getChildCount() > 0);
        assertTrue(((ViewGroup) remote.findViewById(R.id.banner_container)).getChildCount() > 0);
    }
}
