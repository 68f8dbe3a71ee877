// Part of the Google Mobile Ads SDK stand-in: an app open ad's load callback as its loader holds it.
package r4;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class jf {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public jf(AppOpenAd.AppOpenAdLoadCallback loadCallback, String adUnitId) {
        this.a = loadCallback;
        this.b = adUnitId;
    }
}
