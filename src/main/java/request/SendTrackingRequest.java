package request;

import java.util.Map;

import ads.OfferAd;

/**
 * Fetches one tracking URL of an offer, with the offer's client params as headers; the URL
 * already names the event, so type and offer are not sent again.
 */
public class SendTrackingRequest extends BaseRequest {
    public SendTrackingRequest(int type, String url, OfferAd offerAd, Map<String, Object> clientParams) {
        super(url, null, clientParams);
    }
}
