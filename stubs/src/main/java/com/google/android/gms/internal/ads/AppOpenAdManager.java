// Part of the Google Mobile Ads SDK stand-in: the loader of an app open ad. A load answers on the
// main looper with the ad, or with no fill for an ad unit id in MobileAds.failingAdUnitIds.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager {
    private AppOpenAdLoadCallbackWrapper callback;

    public void setOrientation(AppOpenOrientation orientation) throws RemoteException {
    }

    public void setLoadCallback(AppOpenAdLoadCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        MobileAds.answer(callback.adUnitId, callback.loadCallback, new AppOpenAd());
    }
}
