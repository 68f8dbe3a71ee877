// Stand-in for the Google Mobile Ads SDK: its set-up, and the ad unit ids whose loads fail.
package com.google.android.gms.ads;

import android.content.Context;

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
}
