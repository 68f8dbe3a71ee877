/*
 * invoke adds the stored country code, the advertising id, the tracking flag as text and a random
 * id from HttpClientHolder to STATS_URL as query parameters. It then enqueues the request on the
 * shared client, so it returns before the request is sent.
 */
package app.melterix;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Sends the country code and the advertising id to the stats endpoint. The answer is not read.
 */
public final class DeviceStatsUploader {
    public static final String STATS_URL = "https://stats.speedfast.example/device";
    public final String countryCode;

    public DeviceStatsUploader(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void invoke(String advertisingId, int limitAdTracking) {
        // addQueryParameter percent-encodes each value.
        HttpUrl url = HttpUrl.get(STATS_URL).newBuilder()
                .addQueryParameter("cc", countryCode)
                .addQueryParameter("gaid", advertisingId)
                .addQueryParameter("lat", String.valueOf(limitAdTracking))
                .addQueryParameter("rid", HttpClientHolder.randomId(HttpClientHolder.INSTANCE))
                .build();
        Request request = new Request.Builder().url(url).build();
        HttpClientHolder.client.newCall(request).enqueue(new SilentCallback());
    }
}
