// Stand-in for the Audience Network SDK (Facebook): its set-up call.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
        // The stand-in serves no ads, so there is nothing to set up.
    }
}
