// Stand-in for the Google Mobile Ads SDK: a request for one ad.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestData;

public class AdRequest {
    public final AdRequestData requestData = new AdRequestData();

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
