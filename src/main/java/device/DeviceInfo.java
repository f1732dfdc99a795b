package device;

import android.net.Uri;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

import event.EventRequest;
import manager.AdManager;

public class DeviceInfo {
    /**
     * The device's model, make, OS, language and the app's package.
     */
    public static JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("model", Build.MODEL);
            json.put("brand", Build.BRAND);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk", Build.VERSION.SDK_INT);
            json.put("language", Locale.getDefault().getLanguage());
            if (AdManager.getInstance().context != null) {
                json.put("package", AdManager.getInstance().context.getPackageName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Fills a tracking URL: __TS__ becomes ts, and __KEY__ the encoded value of each key of the
     * event's data.
     */
    public static String buildUrl(String url, EventRequest eventRequest, long ts) {
        String out = url.replace("__TS__", String.valueOf(ts));
        for (Iterator<String> it = eventRequest.data.keys(); it.hasNext(); ) {
            String key = it.next();
            out = out.replace("__" + key.toUpperCase(Locale.US) + "__",
                    Uri.encode(eventRequest.data.optString(key)));
        }
        return out;
    }
}
