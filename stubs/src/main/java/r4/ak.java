// Part of the Google Mobile Ads SDK stand-in: an AdListener as a native ad loader holds it.
package r4;

import com.google.android.gms.ads.AdListener;

public final class ak {
    public final AdListener a;

    public ak(AdListener listener) {
        this.a = listener;
    }
}
