/*
 * Click listener that moves from a StartActivity7 screen to StartActivity8. Each click builds an
 * explicit intent carrying the boolean extra my_boolean_key set to true and starts it from the
 * screen held since construction.
 */
package ui.click;

import android.content.Intent;
import android.view.View;

import com.evvario.tvremote.myads.StartActivity7;
import com.evvario.tvremote.myads.StartActivity8;

public class LaunchActivity8FromActivity7Handler implements View.OnClickListener {

    public final StartActivity7 activity;

    public LaunchActivity8FromActivity7Handler(StartActivity7 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StartActivity8.class)
                .putExtra("my_boolean_key", true);
        // The next screen opens without a transition; the current one stays open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
