// Part of the Google Mobile Ads SDK stand-in: what a native ad loader loads and whom it answers.
// A new one has no ad unit id and no listeners, so a loader built on it loads nothing.
package com.google.android.gms.internal.ads;

public final class NativeAdLoaderSettings {
    String adUnitId;
    NativeAdLoadedListenerWrapper loadedListener;
    AdListenerWrapper adListener;
}
