/*
 * Click listener that moves from a StartActivity5 screen to StartActivity6. Each click builds an
 * explicit intent carrying the boolean extra my_boolean_key set to true and starts it from the
 * screen held since construction.
 */
package ui.click;

import android.content.Intent;
import android.view.View;

import com.evvario.tvremote.myads.StartActivity5;
import com.evvario.tvremote.myads.StartActivity6;

public class LaunchActivity6FromActivity5Handler implements View.OnClickListener {

    public final StartActivity5 activity;

    public LaunchActivity6FromActivity5Handler(StartActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StartActivity6.class)
                .putExtra("my_boolean_key", true);
        // The next screen opens without a transition; the current one stays open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
