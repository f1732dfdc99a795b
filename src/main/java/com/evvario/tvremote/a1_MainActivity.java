/*
 * Runs a TV remote screen that turns hexadecimal pulse patterns into infrared transmissions and
 * shows ads around it. Some buttons wrap a pre-parsed IrSignal in an IrButtonListener when the
 * screen is built. Others re-parse their pattern on every click through parseIrSignal and store it
 * in lastSignal. Each listener vibrates, then sends through the shared ConsumerIrManager if the
 * phone has an emitter, and shows a toast if it does not. Ads and the back key follow strings read
 * from ADS_SplashActivity.configList and AdManager.prefs, and the lifecycle callback that shows
 * native and banner ads is chosen the same way.
 */
package com.evvario.tvremote;

import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.airteltvpalangremote.tvremote.R;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.evvario.tvremote.myads.x1_AutoDiamissActivity;
import com.evvario.tvremote.myads.x1_ThankyouActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity keeps its view references, the IR manager and two flags in instance fields that the
 * anonymous listeners read when they fire.
 */
public class a1_MainActivity extends AppCompatActivity {
    /**
     * Holds the most recent signal parsed by the inline listeners, which rebuild and overwrite it
     * on each click; IrButtonListener instances keep their own signal and never write it.
     */
    public IrSignal lastSignal;
    /**
     * Assigned in onCreate before any listener can fire; every listener reads it at click time,
     * not when the listener is built.
     */
    public ConsumerIrManager irManager;
    /**
     * Only one of these two pads is visible at a time once either toggle text has been clicked.
     */
    public LinearLayout navigationPad, numberPad;

    /**
     * Picks one of three exits: AdManager handles the key for start modes "1" to "8"; otherwise a
     * "DoubleBackToExit" preference of "on" needs two presses within 2 seconds; otherwise a
     * separate exit activity opens, and this activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        // The match ignores case and accepts only the exact strings "1" through "8", so "0", "9"
        // or an empty startMode falls through to the preference checks.
        if (AdManager.startMode.equalsIgnoreCase("1") || AdManager.startMode.equalsIgnoreCase("2") || AdManager.startMode.equalsIgnoreCase("3") || AdManager.startMode.equalsIgnoreCase("4") || AdManager.startMode.equalsIgnoreCase("5") || AdManager.startMode.equalsIgnoreCase("6") || AdManager.startMode.equalsIgnoreCase("7") || AdManager.startMode.equalsIgnoreCase("8")) {
            AdManager.getInstance(a1_MainActivity.this).handleBackPressed(this, "true");
        } else if (AdManager.prefs.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            // A second press while the flag is still set closes the whole task through
            // finishAffinity, not just this activity.
            if (backPressedOnce) {
                finishAffinity();
            } else {
                // The first press only arms the flag and shows the toast; nothing closes until a
                // second press arrives.
                backPressedOnce = true;
                Toast.makeText(a1_MainActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                // Reset the backPressedOnce flag after 2 seconds
                Handler handler = new Handler(Looper.getMainLooper());
                // The delayed task clears the flag 2000 ms later on the main looper, so a press at
                // 2.5 s counts as a new first press. Each first press posts another reset.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            // Any "ExitType" other than "AutoDismiss" (case ignored), including an empty or
            // missing preference, opens the thank-you screen.
            if (AdManager.prefs.getString("ExitType", "").equalsIgnoreCase("AutoDismiss")) {
                Intent intent = new Intent(a1_MainActivity.this, x1_AutoDiamissActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(a1_MainActivity.this, x1_ThankyouActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Sets up ads first, then binds views and attaches one click listener per remote key. Most IR
     * patterns are parsed here once; a few keys parse again on each click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_activity_main);

        // Skipping the whole block when configList is null or empty keeps get(0) from throwing,
        // but it also means no interstitial, native or banner ad is set up in onCreate.
        if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
            if (ADS_SplashActivity.configList.get(0).mainInterAds.equalsIgnoreCase("on")) {
                AdManager.getInstance(a1_MainActivity.this).loadInterstitialAd(a1_MainActivity.this);
                // The interstitial is loaded whenever mainInterAds is "on", but shown right away
                // only when the starting intent carries "my_boolean_key" set to true; a missing
                // extra leaves flagFromIntent false.
                if (getIntent().hasExtra("my_boolean_key")) {
                    flagFromIntent = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    flagFromIntent = false;
                }
                if (flagFromIntent) {
                    AdManager.getInstance(a1_MainActivity.this).showInterstitialAd(a1_MainActivity.this);
                }
            }

            // Native and banner ads are shown here only when their load-place preference is
            // "onCreate"; onResume covers the "onResume" value, so a given setting shows each ad
            // from only one of the two callbacks.
            if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (ADS_SplashActivity.configList.get(0).mainNativeAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(a1_MainActivity.this).showNativeAd(findViewById(R.id.native_container));
                }
            }
            if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (ADS_SplashActivity.configList.get(0).mainBannerAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(a1_MainActivity.this).showBannerAd(findViewById(R.id.banner_container));
                }
            }
        }
        // These lookups must come before the listeners below, which capture these fields and the
        // local TextViews.
        powerButton = findViewById(R.id.SO_on);
        muteButton = findViewById(R.id.SO_son);
        navigationPad = findViewById(R.id.navig);
        numberPad = findViewById(R.id.chiffre);
        // The two TextViews swap with the pads. Clicking "change" shows the number pad and the
        // "btn" text; clicking "btn" restores the navigation pad and the "change" text. The layout
        // decides the state before the first click.
        final TextView changeView = findViewById(R.id.change);
        final TextView btnView = findViewById(R.id.btn);

        // Click listener for the change TextView
        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the navigation pad and show the number pad
                navigationPad.setVisibility(View.GONE);
                numberPad.setVisibility(View.VISIBLE);
                changeView.setVisibility(View.GONE);
                btnView.setVisibility(View.VISIBLE);
            }
        });

        // Click listener for the btn TextView
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the navigation pad and hide the number pad
                navigationPad.setVisibility(View.VISIBLE);
                numberPad.setVisibility(View.GONE);
                changeView.setVisibility(View.VISIBLE);
                btnView.setVisibility(View.GONE);
            }
        });

        // Instantiate ConsumerIrManager
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Volume up builds its signal inside the click handler, so the pattern string is split and
        // parsed again on every press.
        findViewById(R.id.SO_vol_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This pattern has 30 words; parseIrSignal drops the first four, leaving 26
                // timings. The last word, 0x0422 (1058), becomes 1058 * 25 = 26450 us.
                String pattern = "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
                // Storing the parse result in the shared field is what lets the transmit call
                // below read both its frequency and its timings.
                lastSignal = parseIrSignal(pattern);

                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                // Transmit IR signal if emitter is available
                if (irManager.hasIrEmitter()) {
                    // The vibration above runs first, so the user feels the press even on a phone
                    // without an emitter.
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Here the pattern is parsed once while onCreate runs, and the listener reuses the same
        // IrSignal on every click. A malformed pattern in this style throws during onCreate rather
        // than on the first click.
        findViewById(R.id.SO_vol_dwon).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b")));
        findViewById(R.id.SO_ch_up).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));

        // Channel down follows the volume-up style: it parses on each click and writes lastSignal
        // before it transmits.
        findViewById(R.id.SO_ch_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pattern = "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The ten digit keys all use IrButtonListener, so their ten signals are built once when
        // the screen is created.
        findViewById(R.id.SO_D_0).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.SO_D_1).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0465")));
        findViewById(R.id.SO_D_2).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        findViewById(R.id.SO_D_3).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        findViewById(R.id.SO_D_4).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.SO_D_5).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        findViewById(R.id.SO_D_6).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.SO_D_7).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.SO_D_8).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b")));
        findViewById(R.id.SO_D_9).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));

        // The navigation keys up, right, down and left are parsed ahead of time; OK between them
        // parses on click.
        findViewById(R.id.SO_index_up).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5")));
        findViewById(R.id.SO_index_right).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5")));
        findViewById(R.id.SO_index_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pattern = "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03E9";
                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.SO_index_down).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de")));
        findViewById(R.id.SO_index_left).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b")));

        findViewById(R.id.SO_btn_G).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four colour keys carry 36 words, so each yields 32 timings instead of 26.
                // Here 0x0017 (23) scales to 575 us and 0x002F (47) to 1175 us at the 25 us
                // period.
                String pattern = "0000 0068 0000 0010 0060 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 031C";
                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.SO_btn_R).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pattern = "0000 0068 0000 0010 0060 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 031C";

                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.SO_btn_B).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pattern = "0000 0068 0000 0010 0060 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0334";
                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.SO_btn_Y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pattern = "0000 0068 0000 0010 0060 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0304";
                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The AV/TV key also has 36 words and is parsed once at setup, unlike the colour keys next
        // to it.
        findViewById(R.id.SO_AV_TV).setOnClickListener(new IrButtonListener(parseIrSignal("0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0338")));

        findViewById(R.id.SO_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second word here is 0x0067, so this one key is scaled by the 24 us period:
                // 0x0018 becomes 576 us instead of 600 us, and 0x0450 (1104) becomes 26496 us.
                String pattern = "0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450";
                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The menu key follows the inline style and replaces lastSignal on every press.
        findViewById(R.id.SO_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pattern = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
                lastSignal = parseIrSignal(pattern);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                if (irManager.hasIrEmitter()) {
                    irManager.transmit(lastSignal.carrierFrequency, lastSignal.timings);
                } else {
                    Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The power button switches between two patterns and two icons. The switch state lives in
        // the listener object, so it is not saved and starts over when the activity is created
        // again.
        powerButton.setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first press sends the pattern ending 0x03f5 and the next press
            // sends the one ending 0x03de.
            public boolean on = true;

            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);
                // The icon changes and the flag flips even when no emitter is present, so the
                // toggle keeps alternating whether or not anything was sent.
                if (on) {
                    String pattern = "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5";

                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.babsconder_ic_power_settings_new_black_24dp));

                    // Transmit IR signal if emitter is available
                    if (irManager.hasIrEmitter()) {
                        // parseIrSignal runs twice for one transmission, once for the frequency
                        // and once for the timings; both calls get the same input and so the same
                        // values.
                        irManager.transmit(parseIrSignal(pattern).carrierFrequency, parseIrSignal(pattern).timings);
                    } else {
                        Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                    }

                    // Flipping after the send means the next press takes the else branch, which
                    // sends the other pattern and shows the other icon.
                    on = false;
                } else {
                    String pattern = "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de";

                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.babsconder_ic_power_24dp));

                    // Transmit IR signal if emitter is available
                    if (irManager.hasIrEmitter()) {
                        irManager.transmit(parseIrSignal(pattern).carrierFrequency, parseIrSignal(pattern).timings);
                    } else {
                        Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                    }

                    on = true;
                }
            }
        });

        // Mute keeps its own on flag in the same way as power, alternating between the volume-off
        // and volume-up icons on each press.
        muteButton.setOnClickListener(new View.OnClickListener() {
            public boolean on = true;

            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                // Vibrate for 100 milliseconds
                assert vibrator != null;
                vibrator.vibrate(100);

                // Toggle the mute state
                if (on) {
                    String pattern = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";

                    muteButton.setImageDrawable(getResources().getDrawable(R.drawable.babsconder_ic_volume_off_black_24dp));

                    // Transmit IR signal if emitter is available
                    if (irManager.hasIrEmitter()) {
                        irManager.transmit(parseIrSignal(pattern).carrierFrequency, parseIrSignal(pattern).timings);
                    } else {
                        Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                    }

                    on = false;
                } else {
                    String pattern = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";

                    muteButton.setImageDrawable(getResources().getDrawable(R.drawable.babsconder_ic_volume_up_black_24dp));

                    // Transmit IR signal if emitter is available
                    if (irManager.hasIrEmitter()) {
                        irManager.transmit(parseIrSignal(pattern).carrierFrequency, parseIrSignal(pattern).timings);
                    } else {
                        Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
                    }

                    on = true;
                }
            }
        });
    }

    /**
     * Set only by the first press of the double-back exit and cleared by the delayed task posted
     * with it.
     */
    public boolean backPressedOnce = false;

    /**
     * Written only in onCreate, and only when configList has entries and mainInterAds is "on";
     * otherwise it keeps its default of false.
     */
    public boolean flagFromIntent;

    /**
     * Assigned from the layout in onCreate; the power and mute listeners change these images on
     * each press.
     */
    public ImageView powerButton;
    public ImageView muteButton;

    /**
     * Called when the activity will start interacting with the user.
     * At this point your activity is at the top of the activity stack,
     */
    @Override
    public void onResume() {
        // Runs after onCreate and again each time the activity returns to the foreground, so with
        // the "onResume" setting the native and banner ads are requested again on every return.
        super.onResume();
        if (AdManager.prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            // Unlike onCreate, the configList check here sits inside the preference check, so a
            // missing config skips only these two ad calls.
            if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
                if (ADS_SplashActivity.configList.get(0).mainNativeAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(a1_MainActivity.this).showNativeAd(findViewById(R.id.native_container));
                }
            }
        }
        if (AdManager.prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
                if (ADS_SplashActivity.configList.get(0).mainBannerAds.equalsIgnoreCase("on")) {
                    AdManager.getInstance(a1_MainActivity.this).showBannerAd(findViewById(R.id.banner_container));
                }
            }
        }
    }

    /**
     * An inner class, so each instance can reach this activity's irManager, getSystemService and
     * context for the toast. Its signal is fixed when it is built.
     */
    public class IrButtonListener implements View.OnClickListener {
        /**
         * Holds the signal parsed once at setup and reused on every click; this listener never
         * writes lastSignal.
         */
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Fetches the vibrator on every click and pulses it for 100 ms before the emitter
            // check, the same order as the inline listeners.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);

            // hasIrEmitter is asked on each click rather than once, so the same listener either
            // transmits or shows the toast each time.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.carrierFrequency, signal.timings);
            } else {
                Toast.makeText(a1_MainActivity.this, "IR emitter not available in your phone", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns a space-separated string of hex words into a carrier frequency and microsecond
     * timings. The first word is dropped, the second sets the frequency, the third and fourth are
     * dropped, and each remaining word becomes one timing. Fewer than four words makes remove
     * throw IndexOutOfBoundsException; a non-hex word, or an empty token from two spaces in a row,
     * makes parseInt throw NumberFormatException.
     */
    public IrSignal parseIrSignal(String pattern) {
        // The list is copied into an ArrayList because the list from Arrays.asList cannot shrink,
        // and the four header words are removed from the front.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        list.remove(0); // skip the pattern type word

        // parse frequency
        int frequencyWord = Integer.parseInt(list.remove(0), 16);
        list.remove(0); // skip the first sequence length
        list.remove(0); // skip the second sequence length

        // carrier frequency in Hz from the frequency word
        int carrierFrequency = (int) (1000000 / (frequencyWord * 0.241246));
        // Both steps truncate. With frequency word 0x0068 (104), carrierFrequency = (int)(1000000 /
        // (104 * 0.241246)) = 39857 and period = 1000000 / 39857 = 25 us. With 0x0067 (103) they
        // come to 40244 and 24. A frequency word of 0 makes the double Infinity, so
        // carrierFrequency becomes Integer.MAX_VALUE, period 0, and every timing 0.
        int period = 1000000 / carrierFrequency;

        // create array of timings
        int[] timings = new int[list.size()];
        // Each word counts carrier cycles and is scaled by period, so 0x0018 (24) becomes 24 * 25
        // = 600 us at frequency word 0x0068. The index is a byte, so this only holds for at most
        // 127 timing words.
        for (byte i = 0; i < list.size(); i++) {
            // Radix 16 accepts either case, so "000D" and "000d" both read as 13; the patterns
            // above mix the two. Example: 0x0060 (96) at a 25 us period gives 2400 us.
            timings[i] = Integer.parseInt(list.get(i), 16) * period;
        }

        // transmit() reads carrierFrequency in hertz and timings as alternating on and off
        // durations in microseconds.
        return new IrSignal(carrierFrequency, timings);
    }

    /**
     * Pairs a carrier frequency with its timing array so that both values reach
     * ConsumerIrManager.transmit together.
     */
    public class IrSignal {
        public final int carrierFrequency;
        /**
         * The array from parseIrSignal is stored as is, and the field does not stop callers from
         * changing its elements.
         */
        public final int[] timings;

        public IrSignal(int carrierFrequency, int[] timings) {
            this.carrierFrequency = carrierFrequency;
            this.timings = timings;
        }
    }
}
