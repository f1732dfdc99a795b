package device;

import android.os.Build;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The device as reports describe it.
 */
public class DeviceInfo {
    /** Maker, model, Android version and language. */
    public static JSONObject toJson() {
        final Map<String, Object> map = new HashMap<>();
        map.put("brand", Build.MANUFACTURER);
        map.put("model", Build.MODEL);
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("sdk", Build.VERSION.SDK_INT);
        map.put("language", Locale.getDefault().getLanguage());
        return new JSONObject(map);
    }
}
