// Stand-in for Firebase Remote Config: its Kotlin extensions (remoteConfig[key]).
package s;

import com.google.android.gms.tasks.Task;

public final class c_2 {

    private c_2() {
    }

    /** The value of key: the activated one, else the default, else "". */
    public static y6.h_2 c(y6.g_2 config, String key) {
        String value = get(config.e, key);
        if (value == null) {
            value = get(config.f, key);
        }
        return new y6.h_2(value == null ? "" : value);
    }

    private static String get(z6.c_2 cache, String key) {
        Task<z6.e_2> task = cache.b();
        z6.e_2 container = task.isSuccessful() ? task.getResult() : null;
        return container == null ? null : container.b.optString(key, null);
    }
}
