package com.evvario.tvremote.myads;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airteltvpalangremote.tvremote.R;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.ADS_SplashActivity;

import adconfig.AdConfig;
import ads.AdHelper;
import app.ads.AdManager;
import pl.droidsonroids.gif.GifImageView;
import ui.click.GlideImageLoader;

/**
 * The body of start screens 1-6, in StartActivity7's form: texts, colours and ad switches come
 * from the first config entry, with each screen's own fields (ownValues); without an entry the
 * layout defaults stay and the rows still answer clicks (attachHandlers).
 */
public abstract class StartScreen extends AppCompatActivity {
    public final int layoutId;
    // The start mode that opens this screen first (9 - N); back exits the app only then.
    public final String firstMode;

    public LinearLayout startLayout, gifQurekaRow;
    public RelativeLayout qurekaLayout, qurekaGif1Layout, qurekaGif2Layout, qurekaGif3Layout;
    public TextView appNameText, appDetailText, startText, qurekaText;
    public ImageView shareOrRateView;
    public GifImageView gifImage1, gifImage2, gifImage3;
    public boolean backPressedOnce = false;

    public StartScreen(int layoutId, String firstMode) {
        this.layoutId = layoutId;
        this.firstMode = firstMode;
    }

    // This screen's interAdsN, nativeAdsN, bannerAdsN, startBtnTextN, qurekaBtnOnN, qurekaGifOnN.
    public abstract String[] ownValues(AdConfig c);

    // Attaches this screen's own ui.click handlers.
    public abstract void attachHandlers();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        startLayout = findViewById(R.id.ll_start);
        shareOrRateView = findViewById(R.id.ll_rate);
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

        if (!ADS_SplashActivity.configList.isEmpty()) {
            AdConfig c = ADS_SplashActivity.configList.get(0);
            String[] own = ownValues(c);
            // Loaded when switched on, shown only when the previous screen asked for it.
            if (own[0].equalsIgnoreCase("on")) {
                AdManager.getInstance(this).loadInterstitialAd(this);
                if (getIntent().getBooleanExtra("my_boolean_key", false)) {
                    AdManager.getInstance(this).showInterstitialAd(this);
                }
            }
            showAds("onCreate", own);
            // Empty strings keep the layout's texts and colours.
            if (!c.appName.isEmpty()) appNameText.setText(c.appName);
            if (!c.appDetail.isEmpty()) appDetailText.setText(c.appDetail);
            if (!own[3].isEmpty()) startText.setText(own[3]);
            if (!c.startBtnTextColor.isEmpty()) startText.setTextColor(Color.parseColor(c.startBtnTextColor));
            if (!c.startBtnColor.isEmpty()) startLayout.setBackgroundColor(Color.parseColor(c.startBtnColor));
            if (!c.qurekaNames.isEmpty()) qurekaText.setText(AdHelper.getQurekaText());
            if (!c.qurekaBtnBgColor.isEmpty()) qurekaLayout.setBackgroundColor(Color.parseColor(c.qurekaBtnBgColor));
            if (!c.qurekaBtnTxtColor.isEmpty()) qurekaText.setTextColor(Color.parseColor(c.qurekaBtnTxtColor));
            if (!c.qurekaGifs.isEmpty()) {
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage1);
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage2);
                GlideImageLoader.loadDefaultImage(Glide.with(this)).into(gifImage3);
            }
        }
        attachHandlers();
    }

    // Places the native and banner ads switched on for this screen when NativeAdLoadPlace /
    // BannerAdLoadPlace names this point.
    public void showAds(String place, String[] own) {
        if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase(place) && own[1].equalsIgnoreCase("on")) {
            AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container));
        }
        if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase(place) && own[2].equalsIgnoreCase("on")) {
            AdManager.getInstance(this).showBannerAd(findViewById(R.id.banner_container));
        }
    }

    @Override
    public void onBackPressed() {
        // As in StartActivity7: the first screen exits, the others hand back to AdManager, and
        // any other mode ignores the press.
        if (AdManager.startMode.equals(firstMode)) {
            if (AdManager.prefs.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
                if (backPressedOnce) {
                    finishAffinity();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);
                }
            } else if (AdManager.prefs.getString("ExitType", "").equalsIgnoreCase("AutoDismiss")) {
                startActivity(new Intent(this, x1_AutoDiamissActivity.class));
            } else {
                startActivity(new Intent(this, x1_ThankyouActivity.class));
            }
        } else if (AdManager.startMode.matches("[1-8]")) {
            AdManager.getInstance(this).handleBackPressed(this, "true");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ADS_SplashActivity.configList.isEmpty()) {
            return;
        }
        String[] own = ownValues(ADS_SplashActivity.configList.get(0));
        showAds("onResume", own);
        // A row shows only when the global in-house switch and this screen's own switch are on.
        boolean on = ADS_SplashActivity.qurekaEnabled;
        qurekaLayout.setVisibility(on && own[4].equalsIgnoreCase("on") ? View.VISIBLE : View.GONE);
        gifQurekaRow.setVisibility(on && own[5].equalsIgnoreCase("on") ? View.VISIBLE : View.GONE);
    }
}
