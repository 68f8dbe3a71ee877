// Stand-in for Firebase Remote Config: the remote config component (RemoteConfigComponent), which
// makes the default instance.
package app.callback;

import android.content.Context;

public final class p_2 {

    private final Context context;
    private y6.g_2 remoteConfig;

    public p_2(Context context) {
        this.context = context;
    }

    /** The default remote config instance. */
    public synchronized y6.g_2 c() {
        if (remoteConfig == null) {
            remoteConfig = new y6.g_2(context);
        }
        return remoteConfig;
    }
}
