package event;

import org.json.JSONObject;

/**
 * An event to report: its fields, optional scenario and optional tracked event.
 */
public class EventRequest {
    public JSONObject data = new JSONObject();
    public String scenario;
    public TrackEvent trackEvent;

    public static class TrackEvent {
        // Key into AdParams.urlsByEvent.
        public String key;
    }
}
