package ui.click;

import android.content.Intent;
import android.view.View;

import com.evvario.tvremote.myads.StartActivity1;
import com.evvario.tvremote.myads.StartActivity2;

public class LaunchActivity2FromActivity1Handler implements View.OnClickListener {

    public final StartActivity1 activity;

    public LaunchActivity2FromActivity1Handler(StartActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StartActivity2.class)
                .putExtra("my_boolean_key", true);
        // 0x00010000 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the next screen opens without a
        // transition; the current one stays open.
        intent.addFlags(0x00010000);
        activity.startActivity(intent);
    }
}
