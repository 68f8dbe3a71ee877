// Stand-in for the Google Mobile Ads SDK: loads native ads through the loader it is built on.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.RequestConverter;
import com.google.android.gms.internal.ads.NativeAdLoaderClient;

public class AdLoader {
    private final Context context;
    private final NativeAdLoaderClient loader;
    private final RequestConverter requestConverter;

    public AdLoader(Context context, NativeAdLoaderClient loader, RequestConverter requestConverter) {
        this.context = context;
        this.loader = loader;
        this.requestConverter = requestConverter;
    }

    public void loadAd(AdRequest adRequest) {
        loader.loadAd(requestConverter.convert(context, adRequest.requestData));
    }
}
