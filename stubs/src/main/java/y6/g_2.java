// Stand-in for Firebase Remote Config: the remote config instance (FirebaseRemoteConfig): its
// fetched, activated and defaults caches, fetch handler and experiments holder.
package y6;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class g_2 {

    public final Context a;
    public final i6.c_2 b;
    /** Runs its tasks on the calling thread. */
    public final Executor c;
    /** The fetched configs. */
    public final z6.c_2 d;
    /** The activated configs. */
    public final z6.c_2 e;
    /** The defaults. */
    public final z6.c_2 f;
    public final a_2 g;

    public g_2(Context context) {
        a = context;
        b = new i6.c_2();
        c = Runnable::run;
        d = new z6.c_2(new z6.g_2(context, "frc_firebase_fetch.json"));
        e = new z6.c_2(new z6.g_2(context, "frc_firebase_activate.json"));
        f = new z6.c_2(new z6.g_2(context, "frc_firebase_defaults.json"));
        g = new a_2(c, d, new z6.h_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** The experiments as maps of their string fields. */
    public static List<Map<String, String>> a(JSONArray experiments) throws JSONException {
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
