// Part of the Google Mobile Ads SDK stand-in: a native ad loader. A load answers on the main looper
// with a native ad, or with no fill for an ad unit id in MobileAds.failingAdUnitIds.
package r4;

import android.os.Handler;
import android.os.Looper;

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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failingAdUnitIds.contains(settings.adUnitId)) {
                settings.adListener.a.onAdFailedToLoad(new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                settings.loadedListener.a.onNativeAdLoaded(new NativeAd(settings.adUnitId));
            }
        });
    }
}
