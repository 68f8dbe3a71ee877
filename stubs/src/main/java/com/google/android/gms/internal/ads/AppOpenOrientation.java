// Part of the Google Mobile Ads SDK stand-in: the screen orientation an app open ad is loaded for.
// The stand-in's app open ads are the same in any orientation.
package com.google.android.gms.internal.ads;

public final class AppOpenOrientation {

    public AppOpenOrientation(int orientation) {
    }
}
