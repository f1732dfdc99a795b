/*
 * Drives the remote control screen in a fresh a1_MainActivity per test and checks what each key
 * sends, as recorded by ShadowIrManager. Pattern expectations are written as Pronto hex words and
 * converted to microseconds by us(). Each test starts from ScreenFixture.reset(), so the IR
 * recordings, the toast and the AdManager preferences do not carry over between tests. The tests
 * also cover the pad toggle, the missing-emitter toast, the back-button routes chosen by stored
 * settings, the two exit screens and the privacy consent screen.
 */
package com.evvario.tvremote;

import static com.evvario.tvremote.ScreenFixture.next;
import static com.evvario.tvremote.ScreenFixture.pref;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.airteltvpalangremote.tvremote.R;
import com.evvario.tvremote.myads.x1_AutoDiamissActivity;
import com.evvario.tvremote.myads.x1_PrivacyPolicyActivity;
import com.evvario.tvremote.myads.x1_ThankyouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.AdManager;
import stubs.ShadowIrManager;

@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {
    a1_MainActivity main;

    @Before
    public void setUp() {
        ScreenFixture.reset();
        // Built after reset() so the activity's setup already sees the new AdManager.prefs and the
        // cleared IR recordings.
        main = Robolectric.buildActivity(a1_MainActivity.class).setup().get();
    }

    // Pronto timing words in microseconds at the given carrier period.
    static int[] us(int period, String words) {
        // Each space-separated hex word is scaled by the carrier period, so us(25, "0060 0018")
        // yields {0x60*25, 0x18*25} = {2400, 600}.
        String[] w = words.split(" ");
        int[] t = new int[w.length];
        for (int i = 0; i < w.length; i++) {
            t[i] = Integer.parseInt(w[i], 16) * period;
        }
        return t;
    }

    void press(int id) {
        main.findViewById(id).performClick();
    }

    int[] lastPattern() {
        // The most recent transmission is the last element of the recorded list.
        return ShadowIrManager.patterns.get(ShadowIrManager.patterns.size() - 1);
    }

    int icon(int id) {
        // Returns the resource id the ImageView's current drawable was created from, so icon swaps
        // can be compared with R.drawable ids.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keysTransmitTheirPatternsAtTheProntoCarrier() {
        press(R.id.SO_vol_up);
        press(R.id.SO_D_5);
        press(R.id.SO_exit);
        // The delta of 100 accepts any carrier within 100 Hz of 39900.
        assertEquals(39900, ShadowIrManager.frequencies.get(0), 100);
        assertArrayEquals(us(25, "0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"),
                ShadowIrManager.patterns.get(0));
        assertArrayEquals(us(25, "0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"),
                ShadowIrManager.patterns.get(1));
        // Frequency word 0x0067.
        assertEquals(40200, ShadowIrManager.frequencies.get(2), 100);
        // The exit key's first word, 0x60, is expected to come out as 0x60 * 24 = 2304
        // microseconds, a period of 24 rather than 25.
        assertEquals(0x60 * 24, ShadowIrManager.patterns.get(2)[0]);
    }

    @Test
    public void powerAndMuteToggleTheirPatternsAndIcons() {
        press(R.id.SO_on);
        // Index 25 is the last of the 26 timing words; for the first power press it should be
        // 0x3f5 * 25 = 25325.
        assertEquals(0x3f5 * 25, lastPattern()[25]);
        assertEquals(R.drawable.babsconder_ic_power_settings_new_black_24dp, icon(R.id.SO_on));
        press(R.id.SO_on);
        // The second press must send a different last word, 0x3de * 25 = 24750, and swap the icon
        // back.
        assertEquals(0x3de * 25, lastPattern()[25]);
        assertEquals(R.drawable.babsconder_ic_power_24dp, icon(R.id.SO_on));

        // Mute: the whole 12-bit frame, command 20 to the volume keys' address, both ways.
        int[] mute = us(25, "0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422");
        press(R.id.SO_son);
        assertEquals(R.drawable.babsconder_ic_volume_off_black_24dp, icon(R.id.SO_son));
        assertArrayEquals(mute, lastPattern());
        press(R.id.SO_son);
        assertEquals(R.drawable.babsconder_ic_volume_up_black_24dp, icon(R.id.SO_son));
        assertArrayEquals(mute, lastPattern());
        // Two power presses and two mute presses record exactly four transmissions.
        assertEquals(4, ShadowIrManager.patterns.size());
    }

    @Test
    public void padToggleSwapsPads() {
        // The first two ids are expected hidden when the other pad shows, and the last two
        // visible; pressing btn restores the first layout.
        int[] ids = {R.id.navig, R.id.change, R.id.chiffre, R.id.btn};
        press(R.id.change);
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 2 ? View.GONE : View.VISIBLE, main.findViewById(ids[i]).getVisibility());
        }
        press(R.id.btn);
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, main.findViewById(ids[i]).getVisibility());
        }
    }

    @Test
    public void withoutEmitterTheToastShows() {
        ShadowIrManager.hasEmitter = false;
        press(R.id.SO_vol_up);
        // With no emitter the press shows a toast and records no transmission.
        assertEquals("IR emitter not available in your phone", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowIrManager.patterns.isEmpty());
    }

    @Test
    public void backFollowsTheSettings() {
        pref("ExitType", "AutoDismiss");
        main.onBackPressed();
        // With ExitType "AutoDismiss" a back press starts the auto-dismiss exit screen.
        assertEquals(x1_AutoDiamissActivity.class.getName(), next(main).getComponent().getClassName());
        pref("ExitType", "");
        main.onBackPressed();
        // Any other ExitType, here "", starts the thank-you screen.
        assertEquals(x1_ThankyouActivity.class.getName(), next(main).getComponent().getClassName());

        pref("DoubleBackToExit", "on");
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // The first back press with double-back on only prompts; the activity keeps running.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second press right after the prompt finishes the activity.
        assertTrue(main.isFinishing());

        // Start modes 1-8: AdManager's back handling, no double-back prompt.
        ShadowToast.reset();
        AdManager.startMode = "5";
        main.onBackPressed();
        // No toast counts as proof that the double-back prompt was skipped.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void exitScreensCloseTheApp() {
        x1_AutoDiamissActivity auto = Robolectric.buildActivity(x1_AutoDiamissActivity.class).setup().get();
        assertFalse(auto.isFinishing());
        // Two seconds of looper time are enough for the auto-dismiss screen to finish on its own.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(auto.isFinishing());

        x1_ThankyouActivity thanks = Robolectric.buildActivity(x1_ThankyouActivity.class).setup().get();
        thanks.findViewById(R.id.btn_exit).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void privacyConsentGatesStartAndStoresTheFlag() {
        x1_PrivacyPolicyActivity p = Robolectric.buildActivity(x1_PrivacyPolicyActivity.class).setup().get();
        CheckBox cb = p.findViewById(R.id.cb);
        Button start = p.findViewById(R.id.btn_start);
        // Consent starts checked, so the start button is enabled from the first frame.
        assertTrue(cb.isChecked() && start.isEnabled());
        cb.setChecked(false);
        assertFalse(start.isEnabled());
        cb.setChecked(true);
        start.performClick();
        // The read falls back to true, so getting false proves the button stored the flag as
        // false.
        assertFalse(p.getSharedPreferences("privacy_pref", Context.MODE_PRIVATE).getBoolean("privacyPolicy", true));
        assertEquals(a1_MainActivity.class.getName(), next(p).getComponent().getClassName());
        assertTrue(p.isFinishing());
    }
}
