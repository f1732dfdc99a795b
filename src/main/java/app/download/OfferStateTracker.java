package app.download;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdUnit;

/**
 * Keeps the dispatched offers by id, and the receiver of their download and install broadcasts.
 */
public class OfferStateTracker {
    public static OfferStateTracker instance;
    public Context context;
    // Registered on context at the first dispatched offer.
    public OfferActionReceiver receiver;
    public ConcurrentHashMap<String, AdUnit> offers = new ConcurrentHashMap<>();

    public OfferStateTracker(Context context) {
        this.context = context;
    }

    public static synchronized OfferStateTracker getInstance(Context context) {
        if (instance == null) {
            instance = new OfferStateTracker(context);
        }
        return instance;
    }
}
