package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.AdUnit;
import event.EventRequest;

/**
 * Reports the download and install steps of a kept offer, named by the "offer_id" extra, as
 * events 3 (download start), 4 (download end), 5 (install start) and 6 (installed). An
 * installed offer is no longer kept.
 */
public class OfferActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String offerId = intent.getStringExtra("offer_id");
        OfferStateTracker tracker = OfferStateTracker.getInstance(context.getApplicationContext());
        AdUnit offer = offerId == null ? null : tracker.offers.get(offerId);
        if (offer == null || intent.getAction() == null) {
            return;
        }
        int type;
        switch (intent.getAction()) {
            case "action_offer_download_start":
                type = 3;
                break;
            case "action_offer_download_end":
                type = 4;
                break;
            case "action_offer_install_start":
                type = 5;
                break;
            case "action_offer_install_successful":
                type = 6;
                tracker.offers.remove(offerId);
                break;
            default:
                return;
        }
        TrackingReporter.reportEvent(type, offer, new EventRequest());
    }
}
