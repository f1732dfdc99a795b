// Stand-in for the ads SDK's ad web view.
package com.google.android.gms.internal.ads;

public interface zzcml {
    void zzK();
}
