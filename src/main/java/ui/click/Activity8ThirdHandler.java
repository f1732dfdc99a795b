/*
 * Click listener for a StartActivity8 screen: it keeps the screen passed to its constructor and,
 * on every click, hands it to AdHelper.rateApp.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity8;

import ads.AdHelper;

public class Activity8ThirdHandler implements View.OnClickListener {

    public final StartActivity8 activity;

    public Activity8ThirdHandler(StartActivity8 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.rateApp(activity);
    }
}
