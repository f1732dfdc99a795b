/*
 * Robolectric tests of the native, banner, interstitial and app-open flows. Each test sets ad ids
 * or preferences, then checks that either a served test ad appears or an empty id falls back to
 * the in-house link from the config. setUp gives each test a new manager over a test preferences
 * file.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airteltvpalangremote.tvremote.R;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adconfig.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private AppCompatActivity activity;
    private AdManager manager;
    private SharedPreferences.Editor prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Tests write through prefs, which edits this same file the manager reads as
        // AdManager.prefs.
        AdManager.prefs = activity.getSharedPreferences("test", 0);
        prefs = AdManager.prefs.edit();
        // Clearing the singleton makes getInstance build a new manager for this test's activity.
        AdManager.instance = null;
        manager = AdManager.getInstance(activity);
        // The one config holds the in-house name and URL that assertInHouseLinkOpens checks.
        AdConfig config = new AdConfig();
        config.qurekaNames = "Play now";
        config.qurekaUrls = "https://link.test/play";
        config.qurekaGifs = "";
        ADS_SplashActivity.configList = new ArrayList<>(List.of(config));
        ADS_SplashActivity.qurekaEnabled = true;
    }

    /**
     * Glide sets this tag on a view while an image request targets it, so its presence shows that
     * a load was started.
     */
    private static final int GLIDE_TARGET = com.bumptech.glide.R.id.glide_custom_view_target_tag;

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // The container holds the in-house link, and its click opens the link's URL.
    private void assertInHouseLinkOpens(ViewGroup container) {
        View link = container.getChildAt(0);
        assertEquals("Play now", text(link, R.id.inhouse_name));
        link.performClick();
        // getNextStartedActivity returns the intent the click started, and its data must be the
        // configured URL.
        assertEquals(Uri.parse("https://link.test/play"), shadowOf(activity.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void nativeShowsServedAdElseInHouseLink() {
        FrameLayout container = new FrameLayout(activity);
        // A non-empty id serves a test ad whose headline is "Test ad " followed by the id.
        AdManager.nativeIds = new String[]{"nat-1"};
        manager.showNativeAd(container);
        assertEquals("Test ad nat-1", text(container, R.id.ad_headline));

        // The same container is reused, so its first child must now be the in-house link instead
        // of the served ad.
        AdManager.nativeIds = new String[]{""};
        manager.showNativeAd(container);
        assertInHouseLinkOpens(container);
    }

    @Test
    public void bannerShowsServedAdElseInHouseLink() {
        FrameLayout container = new FrameLayout(activity);
        AdManager.bannerIds = new String[]{"ban-1"};
        manager.showBannerAd(container);
        // The banner's text sits one level deeper, as the first child of the container's first
        // child.
        assertEquals("Test banner ban-1", ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString());

        AdManager.bannerIds = new String[]{""};
        manager.showBannerAd(container);
        assertInHouseLinkOpens(container);
    }

    @Test
    public void failedInHouseImageGivesLinkWithoutImageOnce() {
        FrameLayout container = new FrameLayout(activity);
        manager.showFallbackView(container);
        // After showFallbackView the image view carries Glide's target tag, which shows that an
        // image load began.
        assertNotNull(container.findViewById(R.id.inhouse_image).getTag(GLIDE_TARGET));
        // Glide reports the image failed: the link comes back without a new image request.
        new ImageLoadFallbackListener(manager, container).onLoadFailed(null, "", null, true);
        // No tag means the fallback started no further load, so a failing image is not requested
        // again.
        assertNull(container.findViewById(R.id.inhouse_image).getTag(GLIDE_TARGET));
        assertInHouseLinkOpens(container);
    }

    @Test
    public void facebookNetworkServesFromSecondIds() {
        // Choosing facebook makes the manager read the second id arrays and fill the facebook
        // layout's title view.
        prefs.putString("AdNetwork", "facebook").commit();
        FrameLayout nativeContainer = new FrameLayout(activity);
        AdManager.secondNativeIds = new String[]{"fb-nat"};
        manager.showNativeAd(nativeContainer);
        assertEquals("Test ad fb-nat", text(nativeContainer, R.id.native_ad_title));

        FrameLayout bannerContainer = new FrameLayout(activity);
        // An empty second banner id falls back to the in-house link just as the first network
        // does.
        AdManager.secondBannerIds = new String[]{""};
        manager.showBannerAd(bannerContainer);
        assertInHouseLinkOpens(bannerContainer);
    }

    @Test
    public void backAdWaitsBehindLoadingDialogThenGoesBack() {
        // Sets a 1000 ms dialog delay with the title "Loading ad".
        prefs.putString("InterstitialID", "int-1").putString("ShowInterAdLoadingDialog", "on")
                .putString("AdDialogLoadingTime", "1000").putString("AdLoadingTitle", "Loading ad").commit();
        manager.handleBackPressed(activity, "true");
        assertTrue(manager.loadingDialog.isShowing());
        assertEquals("Loading ad", text(manager.loadingDialog.getWindow().getDecorView(), R.id.txt_adloading));
        // The ad waits behind the dialog until the delay ends.
        assertFalse(manager.interstitialAd.shown);

        // Two seconds of main-looper time covers the 1000 ms delay. After it the ad is shown, the
        // dialog is gone and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(manager.interstitialAd.shown);
        assertFalse(manager.loadingDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyLoadingTimeShowsAdAtOnce() {
        // An empty loading time leaves no delay to wait for.
        prefs.putString("InterstitialID", "int-1").putString("ShowInterAdLoadingDialog", "on")
                .putString("AdDialogLoadingTime", "").commit();
        manager.loadInterstitialAd(activity);
        manager.showInterstitialAd(activity);
        // show displays the ad at once, so no dialog is left showing.
        assertTrue(manager.interstitialAd.shown);
        assertFalse(manager.loadingDialog.isShowing());
    }

    @Test
    public void emptyInterstitialIdShowsInHouseInterstitialThenGoesBack() {
        // No InterstitialID is stored, so the in-house interstitial dialog opens instead.
        manager.handleBackPressed(activity, "true");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(R.id.inhouse_content);
        // Its content starts hidden.
        assertEquals(View.GONE, content.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After six seconds the content shows, but the activity stays open until the dialog is
        // closed.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(activity.isFinishing());
        // Only the close button dismisses the dialog and finishes the activity.
        dialog.findViewById(R.id.inhouse_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appOpenAdShowsWhileTheFlowWaitsForTheConfig() {
        ADS_SplashActivity splash = Robolectric.buildActivity(ADS_SplashActivity.class).setup().get();
        // An app-open id lets loadAppOpenAd load and show an ad from the splash screen.
        splash.appOpenId = "open-1";
        boolean[] dismissed = {false};
        // The callback only records whether onDismiss was called.
        splash.loadAppOpenAd(splash, new AdFlowCallback() {
            public void onUpdateAvailable(String url) {
            }

            public void onNewAppAvailable(String url) {
            }

            public void onConfigLoaded(JSONObject config) {
            }

            public void onDismiss() {
                dismissed[0] = true;
            }

            public void onRetry() {
            }
        });
        AppOpenManager appOpen = AppOpenManager.getInstance();
        // The ad shows over the splash activity while the flow has not yet been dismissed.
        assertTrue(appOpen.appOpenAd.shown);
        assertSame(splash, appOpen.currentActivity);
        assertFalse(dismissed[0]);
    }
}
