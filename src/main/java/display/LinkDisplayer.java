/*
 * Opens the unit's link with a VIEW intent when the link is non-empty, then runs onDone; with no
 * link, onDone runs at once.
 */
package display;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ads.AdRequest;
import ads.AdUnit;

/**
 * Opens the unit's link in a viewer, then runs onDone.
 */
public class LinkDisplayer implements AdDisplayer {
    @Override
    public void dispatch(Context context, AdRequest adRequest, AdUnit adUnit, String extraScenario,
                         String reqId, Runnable onDone) {
        if (!TextUtils.isEmpty(adUnit.link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adUnit.link));
            // NEW_TASK lets a non-activity context, such as the application context AdManager
            // keeps, start the viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        onDone.run();
    }
}
