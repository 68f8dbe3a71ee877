// Part of the Google Mobile Ads SDK stand-in: a native ad loader. A load answers on the main looper
// with a native ad, or with no fill for an ad unit id in MobileAds.failingAdUnitIds.
package r4;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

public final class nn {
    private final on settings;

    public nn(on settings) {
        this.settings = settings;
    }

    public void a(hn request) {
        if (settings.adUnitId == null) {
            return;
        }
        MobileAds.answer(settings.adUnitId, new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                settings.loadedListener.a.onNativeAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                settings.adListener.a.onAdFailedToLoad(loadAdError);
            }
        }, new NativeAd(settings.adUnitId));
    }
}
