/*
 * Binds StartScreen to screen 1 with its layout, its suffix-1 config fields and its row handlers.
 * StartScreen.onCreate inflates the layout, applies the first config entry through ownValues, then
 * calls attachHandlers even when no entry exists.
 */
package com.evvario.tvremote.myads;

import com.airteltvpalangremote.tvremote.R;

import adconfig.AdConfig;
import ui.click.Activity1FifthHandler;
import ui.click.Activity1FirstHandler;
import ui.click.Activity1FourthHandler;
import ui.click.Activity1SecondHandler;
import ui.click.Activity1ThirdHandler;
import ui.click.LaunchActivity2FromActivity1Handler;

/**
 * Start screen 1: opened first by start mode "8"; its start row leads to StartActivity2.
 */
public class StartActivity1 extends StartScreen {

    public StartActivity1() {
        super(R.layout.activity_start1, "8");
    }

    @Override
    public String[] ownValues(AdConfig c) {
        // StartScreen reads these by position: interstitial, native and banner switches, start
        // text, then the text-row and GIF-row switches, so keep the order.
        return new String[]{c.interAds1, c.nativeAds1, c.bannerAds1, c.startBtnText1, c.qurekaBtnOn1, c.qurekaGifOn1};
    }

    @Override
    public void attachHandlers() {
        startLayout.setOnClickListener(new LaunchActivity2FromActivity1Handler(this));
        shareOrRateView.setOnClickListener(new Activity1FirstHandler(this));
        qurekaLayout.setOnClickListener(new Activity1SecondHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity1ThirdHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity1FourthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity1FifthHandler(this));
    }
}
