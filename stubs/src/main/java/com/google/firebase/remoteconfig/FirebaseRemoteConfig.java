// Stand-in for Firebase Remote Config: the remote config instance (FirebaseRemoteConfig): its
// fetched, activated and defaults caches, fetch handler and experiments holder.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {

    public final Context context;
    public final FirebaseABTesting firebaseAbt;
    /** Runs its tasks on the calling thread. */
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        firebaseAbt = new FirebaseABTesting();
        executor = Runnable::run;
        // The SDK puts the Firebase app id and namespace into its cache file and settings
        // preference names; this stub uses fixed names instead.
        fetchedConfigsCache = new ConfigCacheClient(new ConfigStorageClient(context, "frc_firebase_fetch.json"));
        activatedConfigsCache = new ConfigCacheClient(new ConfigStorageClient(context, "frc_firebase_activate.json"));
        defaultConfigsCache = new ConfigCacheClient(new ConfigStorageClient(context, "frc_firebase_defaults.json"));
        fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache,
                new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** The experiments as maps of their string fields. */
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
