// Stand-in for Firebase Remote Config: the file of one config cache (ConfigStorageClient), under
// the app's files dir.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

public final class ConfigStorageClient {

    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** The container in the file, or null when there is none. */
    public synchronized ConfigContainer read() throws IOException, JSONException {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        return new ConfigContainer(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.getJSONArray("abt_experiments_key"), json.getJSONObject("personalization_metadata_key"));
    }

    public synchronized void write(ConfigContainer container) throws IOException {
        Files.write(new File(context.getFilesDir(), fileName).toPath(),
                container.containerJson.toString().getBytes(StandardCharsets.UTF_8));
    }
}
