/*
 * Builds the POST body of a native unit's event from the type, the ad's id, unit id and request
 * id, and the data. It is sent by BaseRequest.send.
 */
package request;

import org.json.JSONException;
import org.json.JSONObject;

import ads.NativeAd2;

/**
 * Posts a native unit's event to the server's /event path.
 */
public class SendEventRequest extends BaseRequest {
    public SendEventRequest(int type, NativeAd2 ad, JSONObject data) {
        super(serverUrl("/event"), new JSONObject(), null);
        try {
            // A JSONException stops the chain, leaving only the fields put before it.
            params.put("type", type).put("id", ad.id).put("unit_id", ad.unitId)
                    .put("req_id", ad.requestId).put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
