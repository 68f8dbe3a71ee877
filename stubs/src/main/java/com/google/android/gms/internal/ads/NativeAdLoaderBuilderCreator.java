// Part of the Google Mobile Ads SDK stand-in: creates the builder of a native ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class NativeAdLoaderBuilderCreator {
    private final String adUnitId;

    public NativeAdLoaderBuilderCreator(ClientApiBroker factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new NativeAdLoaderBuilder(adUnitId);
    }
}
