/*
 * Click listener for a StartActivity7 screen: it keeps the screen passed to its constructor and,
 * on every click, hands it to AdHelper.openAdLink.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity7;

import ads.AdHelper;

public class Activity7FifthHandler implements View.OnClickListener {

    public final StartActivity7 activity;

    public Activity7FifthHandler(StartActivity7 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.openAdLink(activity);
    }
}
