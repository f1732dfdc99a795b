package app.report;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;

import fetch.Fetcher;
import model.AdData;

/**
 * Sends tracking reports and holds the context that broadcasts go through.
 */
public class ReportService {
    public Context context;

    public ReportService(final Context context) {
        this.context = context;
    }

    /**
     * POSTs one report as JSON to url on the calling thread: the event type, tracking id, device
     * info and ad item. A failed request throws. data is the item's data, already in itemJson.
     */
    public static void sendReport(final ReportService service, final int eventType, final String url, final String deviceJson,
                                  final String itemJson, final String trackingId, final AdData data) throws IOException {
        final String body = "{\"event\":" + eventType + ",\"tracking_id\":" + JSONObject.quote(trackingId)
                + ",\"device\":" + deviceJson + ",\"item\":" + itemJson + "}";
        Fetcher.request(url, "Content-Type: application/json", body);
    }
}
