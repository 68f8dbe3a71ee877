// Stand-in for Firebase Remote Config: the remote config component (RemoteConfigComponent), which
// makes the default instance.
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {

    private final Context context;
    private FirebaseRemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /** The default remote config instance. */
    public synchronized FirebaseRemoteConfig getDefault() {
        if (remoteConfig == null) {
            remoteConfig = new FirebaseRemoteConfig(context);
        }
        return remoteConfig;
    }
}
