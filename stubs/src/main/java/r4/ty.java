// Part of the Google Mobile Ads SDK stand-in: a native ad's loaded listener as its loader holds it.
package r4;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ty {
    public final NativeAd.OnNativeAdLoadedListener a;

    public ty(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
