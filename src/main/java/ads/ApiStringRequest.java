package ads;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evvario.tvremote.myads.a1_SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The config request: posts the app's package name, the launch timecode and the tag as form
 * parameters.
 */
public class ApiStringRequest extends StringRequest {
    public final a1_SplashActivity context;
    public final Activity activity;
    public final int timecode;
    public final String tag;

    public ApiStringRequest(a1_SplashActivity context, int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener, Activity activity, int timecode, String tag) {
        super(method, url, listener, errorListener);
        this.context = context;
        this.activity = activity;
        this.timecode = timecode;
        this.tag = tag;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.getPackageName());
        params.put("timecode", String.valueOf(timecode));
        params.put("tag", tag);
        return params;
    }
}
