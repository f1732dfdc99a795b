/*
 * Builds start screen 8, following the same flow as screen 7. onCreate binds views, handles the
 * interstitial, shows native and banner ads for the onCreate load place, and applies texts,
 * colours and GIF images from the first ADS_SplashActivity.configList entry. onResume shows native
 * and banner ads for the onResume load place and sets the qureka visibility again. Unlike screen
 * 7, this screen does not apply the start-button text and colours, it attaches listeners to two
 * share views, and it keeps the local back-press exit for startMode "1" instead of "2". All of
 * this reads the static state in ADS_SplashActivity and AdManager.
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

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

import app.ads.AdManager;

import ads.AdHelper;

import ui.click.GlideImageLoader;
import ui.click.OpenPrivacyOrMainHandler;
import ui.click.Activity8FirstHandler;
import ui.click.Activity8SecondHandler;
import ui.click.Activity8ThirdHandler;
import ui.click.Activity8FourthHandler;
import ui.click.Activity8FifthHandler;
import ui.click.Activity8SixthHandler;
import ui.click.Activity8SeventhHandler;

/**
 * Start screen 8. Values come from the first entry of ADS_SplashActivity.configList. Without an
 * entry, only the click listeners are attached and the layout defaults remain.
 */
public class StartActivity8 extends AppCompatActivity {
    /**
     * These are filled in onCreate from activity_start8 before onResume can read them. rateLayout
     * and shareLayout are kept only so that listeners can be attached to them.
     */
    public LinearLayout startLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public RelativeLayout qurekaLayout;
    public LinearLayout gifQurekaRow;
    public RelativeLayout qurekaGif1Layout;
    public RelativeLayout qurekaGif2Layout;
    public RelativeLayout qurekaGif3Layout;
    public TextView appNameText;
    public TextView appDetailText;
    public TextView qurekaText;
    public GifImageView gifImage1;
    public GifImageView gifImage2;
    public GifImageView gifImage3;

    /**
     * This is set from the intent only when interAds8 is "on", and it is false otherwise.
     */
    public boolean showInterstitial;

    /**
     * The first back press sets this flag in double-back mode, and a delayed Runnable clears it
     * after 2000 ms.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_start8);


        startLayout = findViewById(R.id.ll_start);
        rateLayout = findViewById(R.id.ll_rate);
        shareLayout = findViewById(R.id.ll_share1);
        qurekaLayout = findViewById(R.id.ll_qureka1);
        gifQurekaRow = findViewById(R.id.ll_GIF_Qureka_Row);
        qurekaGif1Layout = findViewById(R.id.rl_GIF_Qureka1);
        qurekaGif2Layout = findViewById(R.id.rl_GIF_Qureka2);
        qurekaGif3Layout = findViewById(R.id.rl_GIF_Qureka3);
        appNameText = findViewById(R.id.txt_appname);
        appDetailText = findViewById(R.id.txt_appdetail);
        TextView startText = findViewById(R.id.txt_start);
        qurekaText = findViewById(R.id.txt_qureka1);
        gifImage1 = findViewById(R.id.iv_GIF_1);
        gifImage2 = findViewById(R.id.iv_GIF_2);
        gifImage3 = findViewById(R.id.iv_GIF_3);


        // All configList.get(0) reads below depend on this check. When it fails, only the click
        // listeners further down are attached.
        if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {

            // The interstitial is loaded whenever interAds8 is "on". It is shown only
            // when the intent's my_boolean_key is true; without the extra it stays hidden.
            if (ADS_SplashActivity.configList.get(0).interAds8.equalsIgnoreCase("on")) {
                AdManager.getInstance(StartActivity8.this).loadInterstitialAd(StartActivity8.this);
                if (getIntent().hasExtra("my_boolean_key")) {
                    showInterstitial = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {

                    showInterstitial = false;
                }

                if (showInterstitial) {
                    AdManager.getInstance(StartActivity8.this).showInterstitialAd(StartActivity8.this);
                }
            }

            // An unset NativeAdLoadPlace pref reads as "", which matches neither "onCreate" nor
            // "onResume", so the native ad is skipped in both callbacks.
            if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (ADS_SplashActivity.configList.get(0).nativeAds8.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity8.this).showNativeAd(findViewById(R.id.native_container));

                }
            }
            // Banner placement is chosen in the same way by BannerAdLoadPlace. Only the callback
            // whose name matches the pref shows the banner.
            if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (ADS_SplashActivity.configList.get(0).bannerAds8.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity8.this).showBannerAd(findViewById(R.id.banner_container));

                }
            }

            // An empty string keeps the text that the layout already shows.
            if (!ADS_SplashActivity.configList.get(0).appName.isEmpty()) {
                appNameText.setText(ADS_SplashActivity.configList.get(0).appName);
            }
            if (!ADS_SplashActivity.configList.get(0).appDetail.isEmpty()) {
                appDetailText.setText(ADS_SplashActivity.configList.get(0).appDetail);
            }

            // The start button texts and colours are required but not applied on this screen.
            Objects.requireNonNull(ADS_SplashActivity.configList.get(0).startBtnText8);
            Objects.requireNonNull(ADS_SplashActivity.configList.get(0).startBtnTextColor);
            Objects.requireNonNull(ADS_SplashActivity.configList.get(0).startBtnColor);


            // qurekaNames acts only as a switch; the shown text comes from AdHelper.
            if (!ADS_SplashActivity.configList.get(0).qurekaNames.isEmpty()) {
                qurekaText.setText(AdHelper.getQurekaText());
            }

            // Color.parseColor accepts forms such as "#RRGGBB". For example, "#00FF00" becomes
            // 0xFF00FF00. An unparseable value throws IllegalArgumentException from onCreate.
            if (!ADS_SplashActivity.configList.get(0).qurekaBtnBgColor.isEmpty()) {
                qurekaLayout.setBackgroundColor(Color.parseColor(ADS_SplashActivity.configList.get(0).qurekaBtnBgColor));
            }
            if (!ADS_SplashActivity.configList.get(0).qurekaBtnTxtColor.isEmpty()) {
                qurekaText.setTextColor(Color.parseColor(ADS_SplashActivity.configList.get(0).qurekaBtnTxtColor));

            }
            // One default image goes into all three views; qurekaGifs only decides whether to load
            // it.
            if (!ADS_SplashActivity.configList.get(0).qurekaGifs.isEmpty()) {
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage1);
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage2);
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage3);
            }
        }

        // These listeners are attached whether or not a config entry exists.
        startLayout.setOnClickListener(new OpenPrivacyOrMainHandler(this));
        shareLayout.setOnClickListener(new Activity8FirstHandler(this));
        rateLayout.setOnClickListener(new Activity8SecondHandler(this));
        // ll_share is a different view from ll_share1 above, and each gets its own listener.
        findViewById(R.id.ll_share).setOnClickListener(new Activity8ThirdHandler(this));
        qurekaLayout.setOnClickListener(new Activity8FourthHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity8FifthHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity8SixthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity8SeventhHandler(this));

    }

    @Override
    public void onBackPressed() {
        // Here mode "1" uses the local exit logic and modes 2 to 8 use
        // AdManager.handleBackPressed. Any other value ignores the press, because
        // super.onBackPressed is never called.
        if (AdManager.startMode.equalsIgnoreCase("1")) {
            if (AdManager.prefs.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
                if (backPressedOnce) {
                    // finishAffinity finishes this activity and the activities below it in the
                    // task that share its affinity.
                    finishAffinity();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    // The reset is posted on the main looper. A second press must come within 2000
                    // ms of the first one, or the flag will already be false again.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);

                }
            } else {
                // The exit screen is started, and this activity stays below it in the task.
                if (AdManager.prefs.getString("ExitType", "").equalsIgnoreCase("AutoDismiss")) {
                    startActivity(new Intent(this, x1_AutoDiamissActivity.class));
                } else {
                    startActivity(new Intent(this, x1_ThankyouActivity.class));
                }
            }
        } else if (AdManager.startMode.equalsIgnoreCase("2")
                || AdManager.startMode.equalsIgnoreCase("3")
                || AdManager.startMode.equalsIgnoreCase("4")
                || AdManager.startMode.equalsIgnoreCase("5")
                || AdManager.startMode.equalsIgnoreCase("6")
                || AdManager.startMode.equalsIgnoreCase("7")
                || AdManager.startMode.equalsIgnoreCase("8")) {
            AdManager.getInstance(StartActivity8.this).handleBackPressed(this, "true");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With the onResume load place, showNativeAd is called on every resume, including the
        // first one right after onCreate.
        if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
                if (ADS_SplashActivity.configList.get(0).nativeAds8.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity8.this).showNativeAd(findViewById(R.id.native_container));

                }
            }
        }

        if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
                if (ADS_SplashActivity.configList.get(0).bannerAds8.equalsIgnoreCase("on")) {
                    AdManager.getInstance(StartActivity8.this).showBannerAd(findViewById(R.id.banner_container));

                }
            }
        }

        // Both the global qurekaEnabled flag and the screen-8 switch must be "on" for a view to be
        // visible. Otherwise the view is set to GONE. This check runs on every resume.
        if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
            if (ADS_SplashActivity.qurekaEnabled && ADS_SplashActivity.configList.get(0).qurekaBtnOn8.equalsIgnoreCase("on")) {
                qurekaLayout.setVisibility(View.VISIBLE);
            } else {
                qurekaLayout.setVisibility(View.GONE);
            }
            // The GIF row is checked separately from the button, so one can be visible while the
            // other is hidden.
            if (ADS_SplashActivity.qurekaEnabled && ADS_SplashActivity.configList.get(0).qurekaGifOn8.equalsIgnoreCase("on")) {
                gifQurekaRow.setVisibility(View.VISIBLE);
            } else {
                gifQurekaRow.setVisibility(View.GONE);
            }
        }
    }
}
