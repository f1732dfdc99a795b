package api;

import org.json.JSONException;
import org.json.JSONObject;

import request.BaseRequest;

/**
 * An event API call: posts the request id and the event's data to the server's /api path.
 * (This holds the event half; the replay of stored requests is the other half.)
 */
public class ApiTask extends BaseRequest {
    public ApiTask(String reqId, JSONObject data) {
        super(serverUrl("/api"), new JSONObject(), null);
        try {
            params.put("req_id", reqId).put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
