/*
 * Click listener for a StartActivity4 screen: it keeps the screen passed to its constructor and,
 * on every click, hands that screen to AdHelper.openAdLink.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity4;

import ads.AdHelper;

public class Activity4SecondHandler implements View.OnClickListener {

    public final StartActivity4 activity;

    public Activity4SecondHandler(StartActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.openAdLink(activity);
    }
}
