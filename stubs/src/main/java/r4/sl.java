// Part of the Google Mobile Ads SDK stand-in: the loader of an app open ad. A load answers on the
// main looper with the ad, or with no fill for an ad unit id in MobileAds.failingAdUnitIds.
package r4;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class sl {
    private jf callback;

    public void r1(nk orientation) {
    }

    public void T1(jf callback) {
        this.callback = callback;
    }

    public void F2(hn request) {
        MobileAds.answer(callback.b, callback.a, new AppOpenAd());
    }
}
