// Stand-in for Firebase Remote Config: the Firebase app (FirebaseApp), holding the one component
// the app asks for, remote config.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {

    private static FirebaseApp instance;
    private final RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(Context context) {
        remoteConfigComponent = new RemoteConfigComponent(context);
    }

    /** Sets up the default app once; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** The component of that type, or null when there is none. */
    public <T> T get(Class<T> type) {
        return type.isInstance(remoteConfigComponent) ? type.cast(remoteConfigComponent) : null;
    }
}
