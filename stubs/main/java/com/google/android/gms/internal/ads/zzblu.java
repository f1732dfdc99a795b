// Stand-in for an ads SDK interface: sets the media image scale type.
package com.google.android.gms.internal.ads;

import android.widget.ImageView;

public interface zzblu {
    void zza(ImageView.ScaleType scaleType);
}
