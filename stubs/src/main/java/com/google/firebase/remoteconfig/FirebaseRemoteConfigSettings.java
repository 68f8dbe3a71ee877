// Stand-in for Firebase Remote Config: the config settings (FirebaseRemoteConfigSettings) and their
// builder; only the minimum fetch interval.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfigSettings {

    /** The minimum fetch interval, in seconds. */
    public final long minimumFetchInterval;

    /** Callers pass null as the second argument; it is not used. */
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static final class Builder {

        /** The minimum fetch interval, in seconds. */
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
