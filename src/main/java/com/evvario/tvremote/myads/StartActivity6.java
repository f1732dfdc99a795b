/*
 * Binds StartScreen to screen 6 with its layout, its suffix-6 config fields and its row handlers.
 * StartScreen.onCreate applies the first config entry through ownValues and calls attachHandlers,
 * and onResume reads the fields again.
 */
package com.evvario.tvremote.myads;

import com.airteltvpalangremote.tvremote.R;

import adconfig.AdConfig;
import ui.click.Activity6FifthHandler;
import ui.click.Activity6FirstHandler;
import ui.click.Activity6FourthHandler;
import ui.click.Activity6SecondHandler;
import ui.click.Activity6ThirdHandler;
import ui.click.LaunchActivity7FromActivity6Handler;

/**
 * Start screen 6: opened first by start mode "3"; its start row leads to StartActivity7.
 */
public class StartActivity6 extends StartScreen {

    public StartActivity6() {
        // Under mode "3", back exits from here; under any other mode from 1 to 8 the press goes to
        // AdManager.handleBackPressed.
        super(R.layout.activity_start6, "3");
    }

    @Override
    public String[] ownValues(AdConfig c) {
        // An empty start text at position 3 keeps the layout's text; the switches need "on" in any
        // casing.
        return new String[]{c.interAds6, c.nativeAds6, c.bannerAds6, c.startBtnText6, c.qurekaBtnOn6, c.qurekaGifOn6};
    }

    @Override
    public void attachHandlers() {
        startLayout.setOnClickListener(new LaunchActivity7FromActivity6Handler(this));
        shareOrRateView.setOnClickListener(new Activity6FirstHandler(this));
        qurekaLayout.setOnClickListener(new Activity6SecondHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity6ThirdHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity6FourthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity6FifthHandler(this));
    }
}
