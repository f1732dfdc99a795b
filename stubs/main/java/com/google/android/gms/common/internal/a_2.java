// Stand-in for the Play services client base: hands out the service it is connected to.
package com.google.android.gms.common.internal;

public class a_2 {
    private final Object service;

    public a_2(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
