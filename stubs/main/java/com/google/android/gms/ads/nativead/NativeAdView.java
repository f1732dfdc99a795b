// Stand-in for the ads SDK's native ad view: a FrameLayout whose r is its media delegate.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzbml;

public class NativeAdView extends FrameLayout {
    /** The delegate; null until the ad is bound. */
    public zzbml r;

    public NativeAdView(Context context) {
        super(context);
    }
}
