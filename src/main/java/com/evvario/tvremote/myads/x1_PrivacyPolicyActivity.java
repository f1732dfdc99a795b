/*
 * Shows the consent screen that the splash opens while the stored "privacyPolicy" flag is still
 * true. Depending on the first loaded AdConfig, it may load an interstitial, and it shows one only
 * when the launching intent's my_boolean_key is true. The start button is enabled only while the
 * checkbox is checked, and the policy text opens the stored link in a browser. Pressing start
 * stores privacyPolicy=false, so later splashes skip this screen, and then opens a1_MainActivity
 * with my_boolean_key=true.
 */
package com.evvario.tvremote.myads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airteltvpalangremote.tvremote.R;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.evvario.tvremote.a1_MainActivity;

import app.ads.AdManager;

public class x1_PrivacyPolicyActivity extends AppCompatActivity {
    public Button startButton;
    public CheckBox privacyCheckBox;
    public boolean fromSplash;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x1_activity_privacy_policy);

        // The interstitial is only considered when a config was loaded and its
        // privacyPolicyInterAds is "on"; the splash always sends my_boolean_key=false, so on that
        // route the ad is loaded but not shown here.
        if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
            if (ADS_SplashActivity.configList.get(0).privacyPolicyInterAds.equalsIgnoreCase("on")) {
                AdManager.getInstance(x1_PrivacyPolicyActivity.this).loadInterstitialAd(x1_PrivacyPolicyActivity.this);
                if (getIntent().hasExtra("my_boolean_key")) {
                    fromSplash = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    fromSplash = false;
                }
                if (fromSplash) {
                    AdManager.getInstance(x1_PrivacyPolicyActivity.this).showInterstitialAd(x1_PrivacyPolicyActivity.this);
                }
            }
        }

        privacyCheckBox = findViewById(R.id.cb);
        startButton = findViewById(R.id.btn_start);

        // The button starts enabled whatever the checkbox's initial state, because the listener
        // below only reacts when the checked state changes.
        startButton.setEnabled(true);
        startButton.setClickable(true);

        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startButton.setClickable(true);
                    startButton.setEnabled(true);
                    startButton.setAlpha(1.0f);
                } else {
                    startButton.setClickable(false);
                    startButton.setEnabled(false);
                    startButton.setAlpha(0.5f);
                }
            }
        });
        String privacyPolicyText = "Privacy Policy";
        SpannableString spanString = new SpannableString(privacyPolicyText);
        // In "Privacy Policy", lastIndexOf("Privacy") is 0 and the length is 14, so the underline
        // and the colour both cover the whole text.
        spanString.setSpan(new UnderlineSpan(), privacyPolicyText.lastIndexOf("Privacy"), privacyPolicyText.length(), 0);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#3700B3")), privacyPolicyText.lastIndexOf("Privacy"), privacyPolicyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.privacy_tv1)).setText(spanString);

        findViewById(R.id.privacy_tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    // Reads the link from AdManager.prefs, the package-named preferences the
                    // splash assigned, with "" as the default; NEW_TASK is added because the
                    // activity is started from the application context, and any exception, such as
                    // no app able to open the link, only shows a toast.
                    String privacyPolicyLink = AdManager.prefs.getString("app_privacyPolicyLink", "");
                    browserIntent.setData(Uri.parse(privacyPolicyLink));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(browserIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("privacy_pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("privacyPolicy", false);
                // commit writes synchronously, so the flag is saved before this screen finishes
                // and a later splash sees privacyPolicy=false.
                editor.commit();
                startActivity(new Intent(x1_PrivacyPolicyActivity.this, a1_MainActivity.class).putExtra("my_boolean_key", true));
                finish();
            }
        });
    }

}
