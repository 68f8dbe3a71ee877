// Part of the Google Mobile Ads SDK stand-in: the size of an app open ad.
package com.google.android.gms.internal.ads;

public final class AdSizeParcel {

    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
