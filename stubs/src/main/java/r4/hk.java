// Part of the Google Mobile Ads SDK stand-in: turns a request's data into what a loader loads.
package r4;

import android.content.Context;

public final class hk {
    public static final hk a = new hk();

    public hn a(Context context, hn data) {
        return data;
    }
}
