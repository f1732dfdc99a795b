/*
 * Decides whether one ad event for an AdItem should be reported and, if so, passes the device
 * JSON, the ad JSON and the tracking id to ReportService.sendReport. The checks run in this order:
 * a config must exist for the item's slot, the tracking id must be non-empty, the event type must
 * map to a report URL whose per-item flag equals 1, and that URL must be non-empty.
 */
package app.report;

import android.text.TextUtils;

import org.json.JSONObject;

import device.DeviceInfo;
import config.ConfigStore;
import config.TrackingParams;
import manager.AdManager;
import model.AdItem;

public final class ReportRunnable implements Runnable {
    public final ReportService service;
    public final AdItem adItem;
    public final int eventType;
    public final TrackingParams params;

    public ReportRunnable(final ReportService service, final AdItem adItem, final int eventType, final TrackingParams params) {
        this.service = service;
        this.adItem = adItem;
        this.eventType = eventType;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            // A slot with no stored config suppresses the report entirely, before any other field
            // is read.
            if (ConfigStore.getInstance(AdManager.getInstance().context).getConfig(this.adItem.data.slotId) == null) {
                return;
            }
            final String trackingId = this.adItem.data.trackingId;
            if (TextUtils.isEmpty(trackingId)) {
                return;
            }
            String url = null;
            boolean enabled = false;
            // 4 = show, 6 = click, 18-20 = download
            if (eventType == 4) {
                if (this.adItem.data.showReportFlag == 1) {
                    enabled = true;
                }
                // The URL comes from params and the flag from the ad item, so both must agree
                // before anything is sent.
                url = this.params.reportUrls.get("show");
            }
            else if (eventType == 6) {
                if (this.adItem.data.clickReportFlag == 1) {
                    enabled = true;
                }
                url = this.params.reportUrls.get("click");
            }
            else {
                // Types 18, 19 and 20 share the download flag and the "dl" URL. Any other type
                // leaves enabled false, so it returns at the check below.
                switch (eventType) {
                    case 18:
                    case 19:
                    case 20: {
                        if (this.adItem.data.downloadReportFlag == 1) {
                            enabled = true;
                        }
                        url = this.params.reportUrls.get("dl");
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            // For example, eventType 6 with clickReportFlag 0 returns here even when a click URL
            // is configured.
            if (!enabled || TextUtils.isEmpty(url)) {
                return;
            }
            // Device info is serialised only after every check has passed, so events that are
            // filtered out cost no JSON work.
            final JSONObject deviceInfo = DeviceInfo.toJson();
            ReportService.sendReport(this.service, this.eventType, url, deviceInfo.toString(), this.adItem.toJson().toString(), trackingId, this.adItem.data);
        }
        catch (Throwable t) {}
    }
}
