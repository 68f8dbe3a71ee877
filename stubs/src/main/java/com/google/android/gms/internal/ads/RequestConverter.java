// Part of the Google Mobile Ads SDK stand-in: turns a request's data into what a loader loads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public AdRequestData convert(Context context, AdRequestData data) {
        return data;
    }
}
