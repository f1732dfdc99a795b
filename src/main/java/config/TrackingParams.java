package config;

import java.util.Map;

/**
 * What tracking sends: the data broadcast to the app's receivers, and the report URLs by event
 * ("show", "click", "dl").
 */
public class TrackingParams {
    public final String broadcastData;
    public final Map<String, String> reportUrls;

    public TrackingParams(final String broadcastData, final Map<String, String> reportUrls) {
        this.broadcastData = broadcastData;
        this.reportUrls = reportUrls;
    }
}
