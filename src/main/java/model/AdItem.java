package model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad item as tracking reports see it.
 */
public class AdItem {
    public final AdData data;

    public AdItem(final AdData data) {
        this.data = data;
    }

    /** The item as JSON: its slot and tracking id. */
    public JSONObject toJson() {
        final Map<String, Object> map = new HashMap<>();
        map.put("slot_id", this.data.slotId);
        map.put("tracking_id", this.data.trackingId);
        return new JSONObject(map);
    }
}
