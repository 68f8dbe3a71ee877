// Stand-in for Firebase Remote Config: the fetch, run after the fetched cache is read. Its server is
// a JSON file of key to string named by the system property firebase.remote.config; with none set,
// or one that cannot be read, the fetch fails as offline.
package com.google.firebase.remoteconfig.internal;

import app.callback.CallbackHandler;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class FetchIfCacheExpired implements Continuation<ConfigContainer, Task<ConfigFetchHandler.FetchResponse>> {

    private final ConfigFetchHandler handler;
    /** In seconds. */
    private final long minimumFetchInterval;

    public FetchIfCacheExpired(ConfigFetchHandler handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    /** Fetches unless the fetched container is younger than the minimum interval. */
    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(Task<ConfigContainer> task) {
        Date now = new Date();
        ConfigContainer cached = task.isSuccessful() ? task.getResult() : null;
        if (cached != null && now.getTime() < cached.fetchTime.getTime() + TimeUnit.SECONDS.toMillis(minimumFetchInterval)) {
            return Tasks.forResult(new ConfigFetchHandler.FetchResponse());
        }
        ConfigContainer fetched;
        try {
            fetched = new ConfigContainer(server(), now, new JSONArray(), new JSONObject());
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        return handler.fetchedConfigsCache.put(fetched)
                .onSuccessTask(handler.executor, new CallbackHandler(new ConfigFetchHandler.FetchResponse()));
    }

    private static JSONObject server() throws IOException, JSONException {
        String path = System.getProperty("firebase.remote.config");
        if (path == null) {
            throw new IOException("The client is offline.");
        }
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }
}
