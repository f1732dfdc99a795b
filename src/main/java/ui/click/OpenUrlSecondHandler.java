/*
 * Click listener, launched from an a1_SplashActivity screen, that opens the URL given at
 * construction in whichever app handles a VIEW intent for it. When no app can handle the intent,
 * the exception is caught and the click does nothing.
 */
package ui.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvario.tvremote.myads.a1_SplashActivity;

public class OpenUrlSecondHandler implements View.OnClickListener {

    public final a1_SplashActivity activity;
    public final String url;

    public OpenUrlSecondHandler(a1_SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) { }
    }
}
