/*
 * Binds StartScreen to screen 3 with its layout, its suffix-3 config fields and its row handlers.
 * StartScreen.onCreate applies these from the first config entry and then calls attachHandlers,
 * and onResume reads them again for the ad places and row visibility.
 */
package com.evvario.tvremote.myads;

import com.airteltvpalangremote.tvremote.R;

import adconfig.AdConfig;
import ui.click.Activity3FifthHandler;
import ui.click.Activity3FirstHandler;
import ui.click.Activity3FourthHandler;
import ui.click.Activity3SecondHandler;
import ui.click.Activity3ThirdHandler;
import ui.click.LaunchActivity4FromActivity3Handler;

/**
 * Start screen 3: opened first by start mode "6"; its start row leads to StartActivity4.
 */
public class StartActivity3 extends StartScreen {

    public StartActivity3() {
        super(R.layout.activity_start3, "6");
    }

    @Override
    public String[] ownValues(AdConfig c) {
        // StartScreen indexes this array, so the order is fixed: interstitial, native, banner,
        // start text, text-row switch, GIF-row switch.
        return new String[]{c.interAds3, c.nativeAds3, c.bannerAds3, c.startBtnText3, c.qurekaBtnOn3, c.qurekaGifOn3};
    }

    @Override
    public void attachHandlers() {
        startLayout.setOnClickListener(new LaunchActivity4FromActivity3Handler(this));
        shareOrRateView.setOnClickListener(new Activity3FirstHandler(this));
        qurekaLayout.setOnClickListener(new Activity3SecondHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity3ThirdHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity3FourthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity3FifthHandler(this));
    }
}
