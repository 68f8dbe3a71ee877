// Stand-in for the Google Mobile Ads SDK: a request for one ad.
package com.google.android.gms.ads;

public class AdRequest {
    public final r4.hn a = new r4.hn();

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
