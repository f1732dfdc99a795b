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
        // 0x00010000 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the next screen opens without a
        // transition; the current one stays open.
        intent.addFlags(0x00010000);
        activity.startActivity(intent);
    }
}
