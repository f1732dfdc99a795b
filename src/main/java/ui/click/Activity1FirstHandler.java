/*
 * Click listener for a StartActivity1 screen: it keeps the screen passed to its constructor and,
 * on every click, hands it to AdHelper.shareApp.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity1;

import ads.AdHelper;

public class Activity1FirstHandler implements View.OnClickListener {

    public final StartActivity1 activity;

    public Activity1FirstHandler(StartActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.shareApp(activity);
    }
}
