// Stand-in for Firebase Remote Config: the config container (ConfigContainer): configs, fetch time,
// experiments and personalization, as the caches keep it.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigContainer {

    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    /** The container as JSON, as its cache file holds it. */
    public final JSONObject containerJson;
    /** The configs: key to value. */
    public final JSONObject configsJson;
    public final Date fetchTime;
    public final JSONArray abtExperiments;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("configs_key", configs);
        json.put("fetch_time_key", fetchTime.getTime());
        json.put("abt_experiments_key", experiments);
        json.put("personalization_metadata_key", personalization);
        containerJson = json;
        configsJson = configs;
        this.fetchTime = fetchTime;
        abtExperiments = experiments;
    }
}
