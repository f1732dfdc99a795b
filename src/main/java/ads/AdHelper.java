package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Link helpers of the ad screens.
 */
public class AdHelper {
    // Opens a non-http link (e.g. a market: link) in the app that handles it; NEW_TASK because
    // the caller may hold only the application context.
    public static void openExternal(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
