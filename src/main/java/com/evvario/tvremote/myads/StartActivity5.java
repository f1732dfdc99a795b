/*
 * Binds StartScreen to screen 5 with its layout, its suffix-5 config fields and its row handlers.
 * StartScreen inflates the layout, applies the first config entry through ownValues and then calls
 * attachHandlers.
 */
package com.evvario.tvremote.myads;

import com.airteltvpalangremote.tvremote.R;

import adconfig.AdConfig;
import ui.click.Activity5FifthHandler;
import ui.click.Activity5FirstHandler;
import ui.click.Activity5FourthHandler;
import ui.click.Activity5SecondHandler;
import ui.click.Activity5ThirdHandler;
import ui.click.LaunchActivity6FromActivity5Handler;

/**
 * Start screen 5: opened first by start mode "4"; its start row leads to StartActivity6.
 */
public class StartActivity5 extends StartScreen {

    public StartActivity5() {
        super(R.layout.activity_start5, "4");
    }

    @Override
    public String[] ownValues(AdConfig c) {
        // Read by position: 0 interstitial, 1 native, 2 banner, 3 start text, 4 text row, 5 GIF
        // row.
        return new String[]{c.interAds5, c.nativeAds5, c.bannerAds5, c.startBtnText5, c.qurekaBtnOn5, c.qurekaGifOn5};
    }

    @Override
    public void attachHandlers() {
        // Attached after the config is applied, and also when configList is empty, so the rows
        // answer clicks with the layout defaults.
        startLayout.setOnClickListener(new LaunchActivity6FromActivity5Handler(this));
        shareOrRateView.setOnClickListener(new Activity5FirstHandler(this));
        qurekaLayout.setOnClickListener(new Activity5SecondHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity5ThirdHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity5FourthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity5FifthHandler(this));
    }
}
