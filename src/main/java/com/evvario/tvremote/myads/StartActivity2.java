/*
 * Binds StartScreen to screen 2 with its layout, its suffix-2 config fields and its own row
 * handlers. StartScreen inflates the layout, reads ownValues from the first config entry and calls
 * attachHandlers last.
 */
package com.evvario.tvremote.myads;

import com.airteltvpalangremote.tvremote.R;

import adconfig.AdConfig;
import ui.click.Activity2FifthHandler;
import ui.click.Activity2FirstHandler;
import ui.click.Activity2FourthHandler;
import ui.click.Activity2SecondHandler;
import ui.click.Activity2ThirdHandler;
import ui.click.LaunchActivity3FromActivity2Handler;

/**
 * Start screen 2: opened first by start mode "7"; its start row leads to StartActivity3.
 */
public class StartActivity2 extends StartScreen {

    public StartActivity2() {
        // Back leads to exit from this screen only under mode "7"; under any other mode from 1 to
        // 8 the press goes to AdManager.
        super(R.layout.activity_start2, "7");
    }

    @Override
    public String[] ownValues(AdConfig c) {
        // Positions 4 and 5 show their rows only while ADS_SplashActivity.qurekaEnabled is also
        // set.
        return new String[]{c.interAds2, c.nativeAds2, c.bannerAds2, c.startBtnText2, c.qurekaBtnOn2, c.qurekaGifOn2};
    }

    @Override
    public void attachHandlers() {
        startLayout.setOnClickListener(new LaunchActivity3FromActivity2Handler(this));
        shareOrRateView.setOnClickListener(new Activity2FirstHandler(this));
        qurekaLayout.setOnClickListener(new Activity2SecondHandler(this));
        qurekaGif1Layout.setOnClickListener(new Activity2ThirdHandler(this));
        qurekaGif2Layout.setOnClickListener(new Activity2FourthHandler(this));
        qurekaGif3Layout.setOnClickListener(new Activity2FifthHandler(this));
    }
}
