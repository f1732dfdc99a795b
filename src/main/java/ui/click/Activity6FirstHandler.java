/*
 * Click listener for a StartActivity6 screen: it keeps the screen passed to its constructor and,
 * on every click, hands it to AdHelper.rateApp.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity6;

import ads.AdHelper;

public class Activity6FirstHandler implements View.OnClickListener {

    public final StartActivity6 activity;

    public Activity6FirstHandler(StartActivity6 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.rateApp(activity);
    }
}
