// Stand-in for the Google Mobile Ads SDK: its set-up, and the ad unit ids whose loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    // Loads of these ad unit ids fail with no fill; only a test fills this set.
    public static final Set<String> failingAdUnitIds = new HashSet<>();
    private static Context context;
    private static RequestConfiguration requestConfiguration;

    public static void initialize(Context context) {
        MobileAds.context = context;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        MobileAds.requestConfiguration = requestConfiguration;
    }

    /** Answers an ad's load on the main looper: the ad, or no fill for a failing ad unit id. */
    public static <AdT> void answer(String adUnitId, AdLoadCallback<AdT> loadCallback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingAdUnitIds.contains(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    /** Shows a full-screen ad: shown, impression, then dismissed, on the main looper. */
    public static void show(FullScreenContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
