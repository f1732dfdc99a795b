/*
 * Click listener for a StartActivity2 screen: it keeps the screen passed to its constructor and,
 * on every click, hands it to AdHelper.rateApp.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity2;

import ads.AdHelper;

public class Activity2FirstHandler implements View.OnClickListener {

    public final StartActivity2 activity;

    public Activity2FirstHandler(StartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.rateApp(activity);
    }
}
