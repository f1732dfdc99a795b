/*
 * Builds start screen 7. onCreate binds the layout's views. If ADS_SplashActivity.configList has
 * an entry, it then loads and may show an interstitial, shows native and banner ads when
 * AdManager.prefs names onCreate as their load place, and applies texts, colours and GIF images
 * from that entry. onResume does the same native and banner step for the onResume load place, and
 * each time the screen returns it sets whether the qureka button and GIF row are visible.
 * onBackPressed uses AdManager.startMode to choose between a double-press exit, an exit screen and
 * AdManager's own back handling. Config and ad state are static values in ADS_SplashActivity and
 * AdManager, and screen 8 reads the same values.
 */
package com.evvario.tvremote.myads;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airteltvpalangremote.tvremote.R;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.ADS_SplashActivity;

import pl.droidsonroids.gif.GifImageView;

import app.ads.AdManager;

import ads.AdHelper;

import ui.click.GlideImageLoader;
import ui.click.LaunchActivity8FromActivity7Handler;
import ui.click.Activity7FirstHandler;
import ui.click.Activity7SecondHandler;
import ui.click.Activity7ThirdHandler;
import ui.click.Activity7FourthHandler;
import ui.click.Activity7FifthHandler;

/**
 * Start screen 7. Every text, colour and ad switch comes from the first entry of
 * ADS_SplashActivity.configList. When that list is null or empty, nothing is loaded and only the
 * click listeners are attached, so the layout's own defaults stay.
 */
public class StartActivity7 extends AppCompatActivity {
    /**
     * These are assigned once in onCreate from activity_start7 and stay null until then. onResume
     * uses them safely only because the lifecycle always runs onCreate first.
     */
    public LinearLayout startLayout;
    public RelativeLayout qurekaLayout;
    public LinearLayout gifQurekaRow;
    public RelativeLayout qurekaGif1Layout;
    public RelativeLayout qurekaGif2Layout;
    public RelativeLayout qurekaGif3Layout;
    public TextView appNameText;
    public TextView appDetailText;
    public TextView startText;
    public TextView qurekaText;
    public GifImageView gifImage1;
    public GifImageView gifImage2;
    public GifImageView gifImage3;

    /**
     * This is read from the launching intent only when interAds7 is "on". Otherwise it keeps its
     * default false.
     */
    public boolean showInterstitial;

    /**
     * The first press in double-back mode sets this flag, and a posted Runnable clears it 2000 ms
     * later. A second press while it is true exits.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_start7);


        startLayout = findViewById(R.id.ll_start);
        qurekaLayout = findViewById(R.id.ll_qureka1);
        gifQurekaRow = findViewById(R.id.ll_GIF_Qureka_Row);
        qurekaGif1Layout = findViewById(R.id.rl_GIF_Qureka1);
        qurekaGif2Layout = findViewById(R.id.rl_GIF_Qureka2);
        qurekaGif3Layout = findViewById(R.id.rl_GIF_Qureka3);
        appNameText = findViewById(R.id.txt_appname);
        appDetailText = findViewById(R.id.txt_appdetail);
        startText = findViewById(R.id.txt_start);
        qurekaText = findViewById(R.id.txt_qureka1);
        gifImage1 = findViewById(R.id.iv_GIF_1);
        gifImage2 = findViewById(R.id.iv_GIF_2);
        gifImage3 = findViewById(R.id.iv_GIF_3);


        // Every configList.get(0) call below relies on this size check. The entry's fields are
        // read again on each use and are not cached.
        if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {

            if (ADS_SplashActivity.configList.get(0).interAds7.equalsIgnoreCase("on")) {
                // The ad is loaded even when showInterstitial ends up false, so loading does not
                // depend on the intent.
                AdManager.getInstance(StartActivity7.this).loadInterstitialAd(StartActivity7.this);
                if (getIntent().hasExtra("my_boolean_key")) {
                    // getBooleanExtra returns the false default if the extra holds a non-boolean
                    // value, so only an explicit true shows the ad.
                    showInterstitial = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {

                    showInterstitial = false;
                }

                if (showInterstitial) {
                    AdManager.getInstance(StartActivity7.this).showInterstitialAd(StartActivity7.this);
                }
            }

            // A missing pref reads as the empty string, which matches neither "onCreate" nor
            // "onResume", so no native ad appears on this screen in that case.
            if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (ADS_SplashActivity.configList.get(0).nativeAds7.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity7.this).showNativeAd(findViewById(R.id.native_container));
                }
            }
            if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (ADS_SplashActivity.configList.get(0).bannerAds7.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity7.this).showBannerAd(findViewById(R.id.banner_container));

                }
            }

            // Each text or colour below replaces the layout default only when its config string is
            // non-empty.
            if (!ADS_SplashActivity.configList.get(0).appName.isEmpty()) {
                appNameText.setText(ADS_SplashActivity.configList.get(0).appName);
            }
            if (!ADS_SplashActivity.configList.get(0).appDetail.isEmpty()) {
                appDetailText.setText(ADS_SplashActivity.configList.get(0).appDetail);
            }

            if (!ADS_SplashActivity.configList.get(0).startBtnText7.isEmpty()) {
                startText.setText(ADS_SplashActivity.configList.get(0).startBtnText7);
            }
            if (!ADS_SplashActivity.configList.get(0).startBtnTextColor.isEmpty()) {
                // Color.parseColor turns a value such as "#FF0000" into the ARGB int 0xFFFF0000.
                // It throws IllegalArgumentException for a string it cannot parse.
                startText.setTextColor(Color.parseColor(ADS_SplashActivity.configList.get(0).startBtnTextColor));
            }
            if (!ADS_SplashActivity.configList.get(0).startBtnColor.isEmpty()) {
                startLayout.setBackgroundColor(Color.parseColor(ADS_SplashActivity.configList.get(0).startBtnColor));
            }


            // qurekaNames only decides whether to set the text; the text itself comes from
            // AdHelper.
            if (!ADS_SplashActivity.configList.get(0).qurekaNames.isEmpty()) {
                qurekaText.setText(AdHelper.getQurekaText());
            }

            if (!ADS_SplashActivity.configList.get(0).qurekaBtnBgColor.isEmpty()) {
                qurekaLayout.setBackgroundColor(Color.parseColor(ADS_SplashActivity.configList.get(0).qurekaBtnBgColor));
            }
            if (!ADS_SplashActivity.configList.get(0).qurekaBtnTxtColor.isEmpty()) {
                qurekaText.setTextColor(Color.parseColor(ADS_SplashActivity.configList.get(0).qurekaBtnTxtColor));

            }
            // qurekaGifs only gates loading. All three views receive the same default image.
            if (!ADS_SplashActivity.configList.get(0).qurekaGifs.isEmpty()) {
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage1);
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage2);
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage3);
            }
        }

        // The listeners are attached outside the config check, so these views respond to taps even
        // when there is no config entry.
        startLayout.setOnClickListener(new LaunchActivity8FromActivity7Handler(this));
        findViewById(R.id.ll_rate).setOnClickListener(new Activity7FirstHandler(this));
        qurekaLayout.setOnClickListener(new Activity7SecondHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity7ThirdHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity7FourthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity7FifthHandler(this));

    }

    @Override
    public void onBackPressed() {
        // On this screen, mode "2" uses the local exit logic and modes 1 and 3 to 8 go to
        // AdManager. Any other value does nothing, and since super.onBackPressed is not called,
        // the screen stays.
        if (AdManager.startMode.equalsIgnoreCase("2")) {
            if (AdManager.prefs.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
                if (backPressedOnce) {
                    // finishAffinity finishes this activity and the activities below it in the
                    // task that share its affinity.
                    finishAffinity();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    // The reset is posted to the main looper 2000 ms after the first press. For
                    // example, presses at 0 ms and 1500 ms exit, but presses at 0 ms and 2500 ms
                    // only show the toast twice.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);

                }
            } else {
                // The exit screen opens on top, and this activity is not finished.
                if (AdManager.prefs.getString("ExitType", "").equalsIgnoreCase("AutoDismiss")) {
                    startActivity(new Intent(this, x1_AutoDiamissActivity.class));
                } else {
                    startActivity(new Intent(this, x1_ThankyouActivity.class));
                }
            }
        } else if (AdManager.startMode.equalsIgnoreCase("1")
                || AdManager.startMode.equalsIgnoreCase("3")
                || AdManager.startMode.equalsIgnoreCase("4")
                || AdManager.startMode.equalsIgnoreCase("5")
                || AdManager.startMode.equalsIgnoreCase("6")
                || AdManager.startMode.equalsIgnoreCase("7")
                || AdManager.startMode.equalsIgnoreCase("8")) {
            AdManager.getInstance(StartActivity7.this).handleBackPressed(this, "true");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because of the onResume load place, showNativeAd runs again every time the user returns
        // to this screen, not only once.
        if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
                if (ADS_SplashActivity.configList.get(0).nativeAds7.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity7.this).showNativeAd(findViewById(R.id.native_container));

                }
            }
        }

        if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
                if (ADS_SplashActivity.configList.get(0).bannerAds7.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity7.this).showBannerAd(findViewById(R.id.banner_container));

                }
            }
        }

        // Visibility is worked out again on each resume, so a change to qurekaEnabled shows up
        // when the user comes back. The global flag and the screen-7 switch must both be on. With
        // no config entry, the layout's visibility is left as it was.
        if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
            if (ADS_SplashActivity.qurekaEnabled && ADS_SplashActivity.configList.get(0).qurekaBtnOn7.equalsIgnoreCase("on")) {
                qurekaLayout.setVisibility(View.VISIBLE);
            } else {
                qurekaLayout.setVisibility(View.GONE);
            }
            if (ADS_SplashActivity.qurekaEnabled && ADS_SplashActivity.configList.get(0).qurekaGifOn7.equalsIgnoreCase("on")) {
                gifQurekaRow.setVisibility(View.VISIBLE);
            } else {
                gifQurekaRow.setVisibility(View.GONE);
            }
        }
    }
}
