// Stand-in for Firebase Remote Config: setting the config settings, which stores their minimum
// fetch interval in the fetch handler's preferences.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class StoreConfigSettings implements Callable<Void> {

    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public StoreConfigSettings(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.frcMetadata.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
