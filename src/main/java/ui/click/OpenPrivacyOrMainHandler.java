/*
 * Click listener on the StartActivity8 screen that picks the next screen, either
 * x1_PrivacyPolicyActivity or a1_MainActivity. It reads the first entry of
 * ADS_SplashActivity.configList and the privacyPolicy flag in the privacy_pref preferences. Only a
 * config whose privacyPolicyOn is not "on" skips the flag and goes straight to the main screen.
 */
package ui.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.evvario.tvremote.a1_MainActivity;
import com.evvario.tvremote.myads.x1_PrivacyPolicyActivity;
import com.evvario.tvremote.myads.StartActivity8;

public class OpenPrivacyOrMainHandler implements View.OnClickListener {

    public final StartActivity8 activity;

    public OpenPrivacyOrMainHandler(StartActivity8 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty config list takes the same path as privacyPolicyOn "on": the stored
        // privacy flag decides the target.
        if (ADS_SplashActivity.configList != null && ADS_SplashActivity.configList.size() > 0) {
            // Only the first entry is consulted, and the comparison ignores case, so "ON" also
            // leads to the flag check.
            if (ADS_SplashActivity.configList.get(0).privacyPolicyOn.equalsIgnoreCase("on")) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("privacy_pref", Context.MODE_PRIVATE);
                // An unset flag reads as true, so the privacy screen opens until false is stored
                // under privacyPolicy.
                if (sharedPreferences.getBoolean("privacyPolicy", true)) {
                    activity.startActivity(new Intent(activity, x1_PrivacyPolicyActivity.class)
                            .putExtra("my_boolean_key", true));
                } else {
                    activity.startActivity(intentToMain());
                }
            } else {
                activity.startActivity(intentToMain());
            }
        } else {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("privacy_pref", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("privacyPolicy", true)) {
                activity.startActivity(new Intent(activity, x1_PrivacyPolicyActivity.class)
                        .putExtra("my_boolean_key", true));
            } else {
                activity.startActivity(intentToMain());
            }
        }
    }

    /**
     * Builds the main-screen intent used by all three fallbacks; unlike the privacy intent, it
     * turns off the transition animation.
     */
    private Intent intentToMain() {
        Intent intent = new Intent(activity, a1_MainActivity.class)
                .putExtra("my_boolean_key", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }
}
