// Stand-in for Firebase Remote Config: the fetch handler (ConfigFetchHandler): the executor, the
// fetched cache and the settings preferences a fetch uses, and the fetch response.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ConfigFetchHandler {

    /** 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);
    /** The back-off steps after failed fetches (this stand-in does not back off). */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /** The response of a fetch; its configs are in the fetched cache. */
    public static final class FetchResponse {
    }
}
