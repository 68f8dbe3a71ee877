// Part of the Google Mobile Ads SDK stand-in: creates the loader of an app open ad.
package r4;

import android.content.Context;

public final class tk {

    public tk(wk factory, Context context, ik adSize, String adUnitId, iw adapterCreator, int format) {
    }

    public Object d(Context context, boolean remote) {
        return new sl();
    }
}
