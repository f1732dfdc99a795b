/*
 * Click listener for a StartActivity2 screen: it keeps the screen passed to its constructor and,
 * on every click, hands that screen to AdHelper.openAdLink.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity2;

import ads.AdHelper;

public class Activity2SecondHandler implements View.OnClickListener {

    public final StartActivity2 activity;

    public Activity2SecondHandler(StartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.openAdLink(activity);
    }
}
