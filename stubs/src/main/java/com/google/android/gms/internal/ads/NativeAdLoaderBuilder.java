// Part of the Google Mobile Ads SDK stand-in: the builder of a native ad loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Fills one shared settings object, so every built client sees later setter calls; options are
 * dropped.
 */
public final class NativeAdLoaderBuilder {
    private final NativeAdLoaderSettings settings = new NativeAdLoaderSettings();

    NativeAdLoaderBuilder(String adUnitId) {
        settings.adUnitId = adUnitId;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper loadedListener) throws RemoteException {
        settings.loadedListener = loadedListener;
    }

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
        settings.adListener = adListener;
    }

    public NativeAdLoaderClient build() throws RemoteException {
        return new NativeAdLoaderClient(settings);
    }
}
