// Stand-in for Firebase Remote Config: the config container (ConfigContainer): configs, fetch time,
// experiments and personalization, as the caches keep it.
package z6;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class e_2 {

    /** The fetch time of the defaults. */
    public static final Date f = new Date(0L);

    /** The container as JSON, as its cache file holds it. */
    public final JSONObject a;
    /** The configs: key to value. */
    public final JSONObject b;
    public final Date c;
    /** The experiments. */
    public final JSONArray d;

    public e_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("configs_key", configs);
        json.put("fetch_time_key", fetchTime.getTime());
        json.put("abt_experiments_key", experiments);
        json.put("personalization_metadata_key", personalization);
        a = json;
        b = configs;
        c = fetchTime;
        d = experiments;
    }
}
