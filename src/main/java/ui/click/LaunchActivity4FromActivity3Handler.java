/*
 * Click listener that moves from a StartActivity3 screen to StartActivity4. Each click builds an
 * explicit intent carrying the boolean extra my_boolean_key set to true and starts it from the
 * screen held since construction.
 */
package ui.click;

import android.content.Intent;
import android.view.View;

import com.evvario.tvremote.myads.StartActivity3;
import com.evvario.tvremote.myads.StartActivity4;

public class LaunchActivity4FromActivity3Handler implements View.OnClickListener {

    public final StartActivity3 activity;

    public LaunchActivity4FromActivity3Handler(StartActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StartActivity4.class)
                .putExtra("my_boolean_key", true);
        // The next screen opens without a transition; the current one stays open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
