package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network banner view (no network): a non-empty placement id
 * shows a placeholder banner, an empty id fails with a no-fill error.
 */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd(AdListener listener) {
        if (placementId.isEmpty()) {
            listener.onError(this, new AdError("No fill"));
        } else {
            TextView title = new TextView(getContext());
            title.setText("Test banner " + placementId);
            addView(title);
            listener.onAdLoaded(this);
        }
    }
}
