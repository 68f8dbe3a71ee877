// Stand-in for Firebase Remote Config: its Kotlin extensions (remoteConfig[key]).
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class RemoteConfigKt {

    private RemoteConfigKt() {
    }

    /** The value of key: the activated one, else the default, else "". */
    public static FirebaseRemoteConfigValue get(FirebaseRemoteConfig config, String key) {
        String value = get(config.activatedConfigsCache, key);
        if (value == null) {
            value = get(config.defaultConfigsCache, key);
        }
        return new FirebaseRemoteConfigValue(value == null ? "" : value);
    }

    private static String get(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getBlocking();
        return container == null ? null : container.configsJson.optString(key, null);
    }
}
