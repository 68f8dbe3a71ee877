// Part of the Google Mobile Ads SDK stand-in: creates the loader of an app open ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AppOpenAdManagerCreator {

    public AppOpenAdManagerCreator(ClientApiBroker factory, Context context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int format) {
    }

    public Object create(Context context, boolean remote) {
        return new AppOpenAdManager();
    }
}
