package request;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

import manager.AdManager;

/**
 * An HTTP report: a GET of url, or a POST of params as JSON when params is set, with headers.
 */
public class BaseRequest {
    /**
     * Told of the HTTP status of the last try, or -1 when no answer came.
     */
    public interface Callback {
        void onResult(int code);
    }

    public String url;
    public JSONObject params;
    public Map<String, Object> headers;

    public BaseRequest(String url, JSONObject params, Map<String, Object> headers) {
        this.url = url;
        this.params = params;
        this.headers = headers;
    }

    /**
     * The address of a report path on the configured server.
     */
    public static String serverUrl(String path) {
        return AdManager.getInstance().serverUrl + path;
    }

    /**
     * Sends on this thread, trying again up to retries times while no 2xx answer comes.
     */
    public void send(int retries, Callback callback) {
        int code = -1;
        for (int i = 0; i <= retries && (code < 200 || code > 299); i++) {
            code = open();
        }
        if (callback != null) {
            callback.onResult(code);
        }
    }

    private int open() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (headers != null) {
                for (Map.Entry<String, Object> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            if (params != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                OutputStream out = conn.getOutputStream();
                out.write(params.toString().getBytes(Charset.forName("UTF-8")));
                out.close();
            }
            return conn.getResponseCode();
        } catch (Exception e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
