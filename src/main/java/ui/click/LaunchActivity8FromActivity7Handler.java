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
        // 0x00010000 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the next screen opens without a
        // transition; the current one stays open.
        intent.addFlags(0x00010000);
        activity.startActivity(intent);
    }
}
