package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvario.tvremote.myads.a1_SplashActivity;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.ads.AdFlowCallback;
import app.ads.AdManager;

/**
 * Handles the served config: stores its settings where the app reads them, fills AdManager's ad
 * ids, hands it to onConfigLoaded, then offers the update or new-app dialog or lets the flow go on.
 */
public class ConfigResponseListener implements Response.Listener<String> {
    public final a1_SplashActivity context;
    public final SharedPreferences.Editor adPrefEditor;
    public final Dialog retryDialog;
    public final TextView retryButton;
    public final Activity activity;
    public final AdFlowCallback callback;
    public final int installedVersionCode;

    public ConfigResponseListener(a1_SplashActivity context, SharedPreferences.Editor adPrefEditor, Dialog retryDialog,
                                  TextView retryButton, Activity activity, AdFlowCallback callback, int installedVersionCode) {
        this.context = context;
        this.adPrefEditor = adPrefEditor;
        this.retryDialog = retryDialog;
        this.retryButton = retryButton;
        this.activity = activity;
        this.callback = callback;
        this.installedVersionCode = installedVersionCode;
    }

    @Override
    public void onResponse(String response) {
        JSONObject config;
        try {
            config = new JSONObject(response);
        } catch (JSONException e) {
            new ConfigErrorListener(context, retryDialog, retryButton, activity, callback).onErrorResponse(new VolleyError(e));
            return;
        }
        // Every string setting is kept under its own key, where the screens and ads read it.
        SharedPreferences.Editor editor = AdManager.prefs.edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = config.opt(key);
            if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
        adPrefEditor.putBoolean("need_internet", config.optBoolean("need_internet", ADS_SplashActivity.needInternet)).apply();
        ADS_SplashActivity.qurekaEnabled = config.optString("Qureka_ON_OFF").equalsIgnoreCase("on");
        AdManager.nativeIds = ids(config, "NativeIDs");
        AdManager.secondNativeIds = ids(config, "SecondNativeIDs");
        AdManager.bannerIds = ids(config, "BannerIDs");
        AdManager.secondBannerIds = ids(config, "SecondBannerIDs");

        callback.onConfigLoaded(config);
        if (config.optInt("app_versionCode") > installedVersionCode) {
            callback.onUpdateAvailable(config.optString("app_updateUrl"));
        } else if (!config.optString("app_newAppUrl").isEmpty()) {
            callback.onNewAppAvailable(config.optString("app_newAppUrl"));
        } else if (!AdManager.appOpenState.equals("StrClosed")) {
            // An app-open ad that already closed has routed; the flow ends once per launch.
            callback.onDismiss();
        }
    }

    // A missing or empty array still gives an element at index 0, which the screens read.
    public static String[] ids(JSONObject config, String key) {
        JSONArray array = config.optJSONArray(key);
        if (array == null || array.length() == 0) {
            return new String[]{""};
        }
        String[] ids = new String[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.optString(i);
        }
        return ids;
    }
}
