// Part of the Google Mobile Ads SDK stand-in: a native ad loader. A load answers on the main looper
// with a native ad, or with no fill for an ad unit id in MobileAds.failingAdUnitIds.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoaderClient {
    private final NativeAdLoaderSettings settings;

    public NativeAdLoaderClient(NativeAdLoaderSettings settings) {
        this.settings = settings;
    }

    public void loadAd(AdRequestData request) {
        if (settings.adUnitId == null) {
            return;
        }
        MobileAds.answer(settings.adUnitId, new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                settings.loadedListener.listener.onNativeAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                settings.adListener.listener.onAdFailedToLoad(loadAdError);
            }
        }, new NativeAd(settings.adUnitId));
    }
}
