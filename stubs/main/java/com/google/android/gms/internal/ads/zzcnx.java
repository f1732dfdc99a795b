// Stand-in for an ads SDK callback interface: told of a boolean state change.
package com.google.android.gms.internal.ads;

public interface zzcnx {
    void zza(boolean flag);
}
