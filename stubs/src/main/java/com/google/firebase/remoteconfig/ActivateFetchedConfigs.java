// Stand-in for Firebase Remote Config: activation, which moves a fetched container newer than the
// activated one into the activated cache.
package com.google.firebase.remoteconfig;

import app.callback.CallbackHandler;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ActivateFetchedConfigs implements SuccessContinuation<Void, Boolean> {

    private final FirebaseRemoteConfig remoteConfig;

    public ActivateFetchedConfigs(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** A task of whether anything was activated. */
    @Override
    public Task<Boolean> then(Void value) {
        ConfigContainer fetched = remoteConfig.fetchedConfigsCache.getBlocking();
        ConfigContainer activated = remoteConfig.activatedConfigsCache.getBlocking();
        if (fetched == null || (activated != null && !fetched.fetchTime.after(activated.fetchTime))) {
            return Tasks.forResult(false);
        }
        // The cache puts complete at once, so the put's outcome is handed on here.
        return Tasks.forResult(new CallbackHandler(remoteConfig).then(remoteConfig.activatedConfigsCache.put(fetched)));
    }
}
