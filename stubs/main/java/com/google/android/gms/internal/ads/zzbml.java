// Stand-in for the ads SDK's native ad view delegate.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbml {
    /** Sets the media view's image scale type, given wrapped. */
    void zzbu(Object wrappedScaleType) throws RemoteException;
}
