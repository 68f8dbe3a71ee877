// Part of the Google Mobile Ads SDK stand-in: its log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ClientLog {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void warning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
