/*
 * Click listener that moves from a StartActivity4 screen to StartActivity5. Each click builds an
 * explicit intent carrying the boolean extra my_boolean_key set to true and starts it from the
 * screen held since construction.
 */
package ui.click;

import android.content.Intent;
import android.view.View;

import com.evvario.tvremote.myads.StartActivity4;
import com.evvario.tvremote.myads.StartActivity5;

public class LaunchActivity5FromActivity4Handler implements View.OnClickListener {

    public final StartActivity4 activity;

    public LaunchActivity5FromActivity4Handler(StartActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StartActivity5.class)
                .putExtra("my_boolean_key", true);
        // The next screen opens without a transition; the current one stays open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
