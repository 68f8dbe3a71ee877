// Stand-in for the Google Mobile Ads SDK: loads native ads through the loader it is built on.
package com.google.android.gms.ads;

import android.content.Context;

import r4.hk;
import r4.nn;

public class AdLoader {
    private final Context context;
    private final nn loader;
    private final hk requestConverter;

    public AdLoader(Context context, nn loader, hk requestConverter) {
        this.context = context;
        this.loader = loader;
        this.requestConverter = requestConverter;
    }

    public void loadAd(AdRequest adRequest) {
        loader.a(requestConverter.a(context, adRequest.a));
    }
}
