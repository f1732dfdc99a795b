package api;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ApiError;
import callback.ResponseCallback;
import fetch.Fetcher;
import model.StoredRequest;
import request.BaseRequest;

/**
 * An API call: either an event call that posts the request id and the event's data to the
 * server's /api path, or the replay of a stored request (its url, headers and content; POST when
 * there is content).
 */
public class ApiTask extends BaseRequest {
    public final StoredRequest request;

    public ApiTask(String reqId, JSONObject data) {
        super(serverUrl("/api"), new JSONObject(), null);
        this.request = null;
        try {
            params.put("req_id", reqId).put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ApiTask(final StoredRequest request) {
        super(request.url, null, null);
        this.request = request;
    }

    /**
     * Replays the stored request off the main thread; callback hears the outcome on the main
     * thread. code is the caller's request code, not used here.
     */
    public void execute(final int code, final ResponseCallback callback) {
        Fetcher.send(this.request.url, this.request.head, this.request.content, (response, error) -> {
            if (error == null) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(error.getMessage(), new ApiError(error));
            }
        });
    }
}
