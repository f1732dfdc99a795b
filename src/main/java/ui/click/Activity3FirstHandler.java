/*
 * Click listener for a StartActivity3 screen: it keeps the screen passed to its constructor and,
 * on every click, hands it to AdHelper.shareApp.
 */
package ui.click;

import android.view.View;

import com.evvario.tvremote.myads.StartActivity3;

import ads.AdHelper;

public class Activity3FirstHandler implements View.OnClickListener {

    public final StartActivity3 activity;

    public Activity3FirstHandler(StartActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.shareApp(activity);
    }
}
