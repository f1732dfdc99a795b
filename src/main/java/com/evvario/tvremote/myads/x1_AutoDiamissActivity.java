package com.evvario.tvremote.myads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.airteltvpalangremote.tvremote.R;

/**
 * Exit screen for ExitType "AutoDismiss": tells the user the app is closing, then closes it.
 */
public class x1_AutoDiamissActivity extends AppCompatActivity {
    public static final long CLOSE_DELAY_MS = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x1_activity_auto_dismiss);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closes this screen and the ones below it in the task; not once the user has
                // left this screen with back.
                if (!isFinishing()) {
                    finishAffinity();
                }
            }
        }, CLOSE_DELAY_MS);
    }
}
