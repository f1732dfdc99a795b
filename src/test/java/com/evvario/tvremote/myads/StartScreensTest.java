/*
 * Checks the eight start screens that come before the remote: how served config texts, colours and
 * on/off switches are applied, where each screen's buttons lead, and how back behaves.
 * ScreenFixture.reset() clears AdManager's preferences, the start mode and the config list before
 * every test. ScreenFixture.config() adds one config with every field set to "", so each test sets
 * only the fields it checks. Helpers click a view and return the activity it started, or null when
 * it started none.
 */
package com.evvario.tvremote.myads;

import static com.evvario.tvremote.ScreenFixture.config;
import static com.evvario.tvremote.ScreenFixture.next;
import static com.evvario.tvremote.ScreenFixture.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.airteltvpalangremote.tvremote.R;
import com.evvario.tvremote.ScreenFixture;
import com.evvario.tvremote.a1_MainActivity;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import adconfig.AdConfig;
import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Expected share text and store link for the rate and share rows.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.airteltvpalangremote.tvremote";
    static final String MARKET = "market://details?id=com.airteltvpalangremote.tvremote";

    @Before
    public void setUp() {
        ScreenFixture.reset();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int background(Activity a, int id) {
        // Casts to ColorDrawable, so it only works for views whose background is a plain colour.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started no activity.
        return next(a);
    }

    @Test
    public void servedTextsColoursAndSwitchesShow() throws Exception {
        AdConfig c = config();
        c.appName = "Served app";
        c.appDetail = "Served detail";
        c.startBtnText3 = "Go";
        c.startBtnTextColor = "#FF0000";
        c.startBtnColor = "#00FF00";
        c.qurekaNames = "Play now";
        c.qurekaBtnTxtColor = "#0000FF";
        c.qurekaBtnOn3 = "on";
        // The global in-house switch must be on as well as the per-screen row switch for the link
        // row to show.
        ADS_SplashActivity.qurekaEnabled = true;
        // The controller is kept so the test can pause and resume the same activity later.
        ActivityController<StartActivity3> ctl = Robolectric.buildActivity(StartActivity3.class).setup();
        StartActivity3 a = ctl.get();
        assertEquals("Served app", text(a, R.id.txt_appname));
        assertEquals("Served detail", text(a, R.id.txt_appdetail));
        assertEquals("Go", text(a, R.id.txt_start));
        assertEquals("Play now", text(a, R.id.txt_qureka1));
        // The served "#FF0000" is expected to be parsed into Color.RED.
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.txt_start)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) a.findViewById(R.id.txt_qureka1)).getCurrentTextColor());
        assertEquals(Color.GREEN, background(a, R.id.ll_start));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_qureka1).getVisibility());
        // The GIF row stays hidden because its screen-3 switch is left empty.
        assertEquals(View.GONE, a.findViewById(R.id.ll_GIF_Qureka_Row).getVisibility());

        // The in-house switch off hides the link row on the next resume.
        ADS_SplashActivity.qurekaEnabled = false;
        // The global switch is expected to be read again on resume, not only at creation.
        ctl.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.ll_qureka1).getVisibility());
    }

    @Test
    public void screen8HasItsOwnRowsAndKeepsAnEmptyColour() throws Exception {
        AdConfig c = config();
        c.appName = "Eight";
        c.qurekaGifOn8 = "on";
        ADS_SplashActivity.qurekaEnabled = true;
        // Screen 8 reads its own switches: the GIF row shows and the link row stays hidden.
        StartActivity8 a = Robolectric.buildActivity(StartActivity8.class).setup().get();
        assertEquals("Eight", text(a, R.id.txt_appname));
        assertEquals(View.GONE, a.findViewById(R.id.ll_qureka1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_GIF_Qureka_Row).getVisibility());
        // An empty served colour leaves the layout's own link_btn_bg background.
        assertEquals(a.getColor(R.color.link_btn_bg), background(a, R.id.ll_qureka1));

        // On screen 8 the rate row shares: a chooser wraps an ACTION_SEND whose text is the store
        // URL, while both share rows open the market link.
        Intent share = click(a, R.id.ll_rate);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(STORE, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(MARKET, click(a, R.id.ll_share1).getDataString());
        assertEquals(MARKET, click(a, R.id.ll_share).getDataString());
    }

    @Test
    public void eachScreenLeadsToTheNextAndOpensItsLinks() throws Exception {
        // One served link URL is used by every link row on every screen.
        config().qurekaUrls = "https://links.example/play";
        for (int n = 1; n <= 7; n++) {
            // Screens are found by name, so the loop covers StartActivity1 through StartActivity7
            // and expects each to open the one after it.
            Class<? extends Activity> cls = Class.forName(getClass().getPackage().getName() + ".StartActivity" + n)
                    .asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls).setup().get();
            Intent to = click(a, R.id.ll_start);
            assertEquals(getClass().getPackage().getName() + ".StartActivity" + (n + 1), to.getComponent().getClassName());
            // Every forward step must carry my_boolean_key set to true.
            assertTrue(to.getBooleanExtra("my_boolean_key", false));
            // Odd screens share, even screens rate.
            Intent shareOrRate = click(a, R.id.ll_rate);
            assertEquals(n % 2 == 1 ? Intent.ACTION_CHOOSER : Intent.ACTION_VIEW, shareOrRate.getAction());
            // The text row and all three GIF rows must open the same served URL.
            for (int id : new int[]{R.id.ll_qureka1, R.id.rl_GIF_Qureka1, R.id.rl_GIF_Qureka2, R.id.rl_GIF_Qureka3}) {
                assertEquals("https://links.example/play", click(a, id).getDataString());
            }
        }
    }

    @Test
    public void screen8OpensPrivacyOnFirstUseThenMain() throws Exception {
        config().privacyPolicyOn = "on";
        StartActivity8 a = Robolectric.buildActivity(StartActivity8.class).setup().get();
        // With the privacy switch on and no stored consent, start opens the privacy screen.
        assertEquals(x1_PrivacyPolicyActivity.class.getName(), click(a, R.id.ll_start).getComponent().getClassName());
        a.getSharedPreferences("privacy_pref", Context.MODE_PRIVATE).edit().putBoolean("privacyPolicy", false).commit();
        // Once consent is stored as false, the same button goes straight to the remote.
        assertEquals(a1_MainActivity.class.getName(), click(a, R.id.ll_start).getComponent().getClassName());
    }

    @Test
    public void noConfigKeepsLayoutDefaultsAndRowsStillClick() {
        StartActivity4 a = Robolectric.buildActivity(StartActivity4.class).setup().get();
        // With no config loaded, the layout's own string and colour stay in place.
        assertEquals(a.getString(R.string.start), text(a, R.id.txt_start));
        assertEquals(a.getColor(R.color.start_btn_bg), background(a, R.id.ll_start));
        assertEquals(StartActivity5.class.getName(), click(a, R.id.ll_start).getComponent().getClassName());
        // Screen 4 is even, so its rate row opens the market link directly.
        assertEquals(MARKET, click(a, R.id.ll_rate).getDataString());
        // No served link: the link row opens nothing.
        assertNull(click(a, R.id.ll_qureka1));
    }

    @Test
    public void backExitsOnlyOnTheScreenTheModeOpensFirst() {
        pref("DoubleBackToExit", "on");
        // Mode "8" opens StartActivity1 first, so that screen alone gets the double-back prompt.
        AdManager.startMode = "8";
        StartActivity1 first = Robolectric.buildActivity(StartActivity1.class).setup().get();
        first.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        first.onBackPressed();
        assertTrue(first.isFinishing());

        // Not the first screen: AdManager's back handling, no double-back prompt.
        ShadowToast.reset();
        // StartActivity2 is not the first screen under mode "8", so its back press must show no
        // prompt.
        Robolectric.buildActivity(StartActivity2.class).setup().get().onBackPressed();
        assertEquals(0, ShadowToast.shownToastCount());

        pref("DoubleBackToExit", "off");
        pref("ExitType", "AutoDismiss");
        AdManager.startMode = "3";
        StartActivity6 sixth = Robolectric.buildActivity(StartActivity6.class).setup().get();
        sixth.onBackPressed();
        // Under mode "3" StartActivity6 comes first; with double-back off, its back press follows
        // ExitType and starts the auto-dismiss screen.
        assertEquals(x1_AutoDiamissActivity.class.getName(), next(sixth).getComponent().getClassName());
    }
}
