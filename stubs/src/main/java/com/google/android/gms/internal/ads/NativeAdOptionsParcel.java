// Part of the Google Mobile Ads SDK stand-in: native ad options. The stand-in's native ads are the
// same whatever the options, so none is kept.
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {

    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio) {
    }
}
