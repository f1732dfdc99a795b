// Stand-in for the Play services telemetry data: a Parcelable with its config version.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    public final int version;

    public e_2(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
    }
}
