// Part of the Google Mobile Ads SDK stand-in: its log.
package v3;

import android.util.Log;

public final class r0_2 {
    private static final String TAG = "Ads";

    public static void g(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void j(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void l(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
