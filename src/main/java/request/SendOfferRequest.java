package request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import ads.OfferAd;

/**
 * Posts an offer's JSON report to the server's /offer path, with the client params as headers.
 */
public class SendOfferRequest extends BaseRequest {
    public SendOfferRequest(int type, OfferAd offerAd, String json, Map<String, Object> clientParams) {
        super(serverUrl("/offer"), new JSONObject(), clientParams);
        try {
            params = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
