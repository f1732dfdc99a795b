// Stand-in for an ads SDK interface: reports an event's start time.
package com.google.android.gms.internal.ads;

public interface zzfjl {
    void zza(int eventType, long startMillis);

    void zzb(int eventType, long startMillis, String detail);
}
