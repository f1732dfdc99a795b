package request;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import fetch.Fetcher;
import manager.AdManager;

/**
 * An HTTP report: a GET of url, or a POST of params as JSON when params is set, with headers,
 * sent through Fetcher.
 */
public class BaseRequest {
    /**
     * Told whether a try got a 2xx answer.
     */
    public interface Callback {
        void onResult(boolean sent);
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
        StringBuilder head = new StringBuilder(params == null ? "" : "Content-Type: application/json\n");
        if (headers != null) {
            for (Map.Entry<String, Object> e : headers.entrySet()) {
                head.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
            }
        }
        boolean sent = false;
        for (int i = 0; i <= retries && !sent; i++) {
            try {
                Fetcher.request(url, head.toString(), params == null ? null : params.toString());
                sent = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResult(sent);
        }
    }
}
