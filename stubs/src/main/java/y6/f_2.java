// Stand-in for Firebase Remote Config: setting the config settings, which stores their minimum
// fetch interval in the fetch handler's preferences.
package y6;

import java.util.concurrent.Callable;

import app.callback.l_2;

public final class f_2 implements Callable<Void> {

    private final g_2 remoteConfig;
    private final l_2 settings;

    public f_2(g_2 remoteConfig, l_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
