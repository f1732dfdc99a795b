/*
 * Click listener for a StartActivity5 screen: it keeps the screen passed to its constructor and,
 * on every click, hands that screen to AdHelper.openAdLink.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity5;

import ads.AdHelper;

public class Activity5FourthHandler implements View.OnClickListener {

    public final StartActivity5 activity;

    public Activity5FourthHandler(StartActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.openAdLink(activity);
    }
}
