/*
 * Keeps one shared OkHttpClient, built with default settings in the static initializer, and offers
 * a two-character random string helper.
 */
package app.melterix;

import kotlin.random.Random;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public static OkHttpClient client;
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = builder.build();
    }

    public static final String randomId(HttpClientHolder holder) {
        Random.Default random = Random.Default;
        // nextInt's upper bound is exclusive, so each digit is 0 to 8, for example "07", and never
        // 9.
        return "" + random.nextInt(0, 9) + random.nextInt(0, 9);
    }
}
