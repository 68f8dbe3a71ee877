// Part of the Google Mobile Ads SDK stand-in: creates the builder of a native ad loader.
package r4;

import android.content.Context;

public final class uk {
    private final String adUnitId;

    public uk(wk factory, Context context, String adUnitId, iw adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new ol(adUnitId);
    }
}
