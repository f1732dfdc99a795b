/*
 * Binds StartScreen to screen 4 with its layout, its suffix-4 config fields and its row handlers.
 * StartScreen builds the screen from these in onCreate and reads the fields again in onResume.
 */
package com.evvario.tvremote.myads;

import com.airteltvpalangremote.tvremote.R;

import adconfig.AdConfig;
import ui.click.Activity4FifthHandler;
import ui.click.Activity4FirstHandler;
import ui.click.Activity4FourthHandler;
import ui.click.Activity4SecondHandler;
import ui.click.Activity4ThirdHandler;
import ui.click.LaunchActivity5FromActivity4Handler;

/**
 * Start screen 4: opened first by start mode "5"; its start row leads to StartActivity5.
 */
public class StartActivity4 extends StartScreen {

    public StartActivity4() {
        // Under mode "5", back on this screen exits the app or opens an exit screen, depending on
        // DoubleBackToExit and ExitType.
        super(R.layout.activity_start4, "5");
    }

    @Override
    public String[] ownValues(AdConfig c) {
        // A switch counts as on for any casing of "on"; any other value, the empty string
        // included, leaves it off.
        return new String[]{c.interAds4, c.nativeAds4, c.bannerAds4, c.startBtnText4, c.qurekaBtnOn4, c.qurekaGifOn4};
    }

    @Override
    public void attachHandlers() {
        startLayout.setOnClickListener(new LaunchActivity5FromActivity4Handler(this));
        shareOrRateView.setOnClickListener(new Activity4FirstHandler(this));
        qurekaLayout.setOnClickListener(new Activity4SecondHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity4ThirdHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity4FourthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity4FifthHandler(this));
    }
}
