// Stand-in for the Play services API descriptor, typed by its options.
package com.google.android.gms.common.api;

public class a_2<O> {
}
