// Stand-in for Firebase Remote Config: the fetch, run after the fetched cache is read. Its server is
// a JSON file of key to string named by the system property firebase.remote.config; with none set,
// or one that cannot be read, the fetch fails as offline.
package z6;

import app.callback.CallbackHandler;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class f_2 implements Continuation<e_2, Task<a_2.a_3>> {

    private final a_2 handler;
    /** In seconds. */
    private final long minimumFetchInterval;

    public f_2(a_2 handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    /** Fetches unless the fetched container is younger than the minimum interval. */
    @Override
    public Task<a_2.a_3> then(Task<e_2> task) {
        Date now = new Date();
        e_2 cached = task.isSuccessful() ? task.getResult() : null;
        if (cached != null && now.getTime() < cached.c.getTime() + TimeUnit.SECONDS.toMillis(minimumFetchInterval)) {
            return Tasks.forResult(new a_2.a_3());
        }
        e_2 fetched;
        try {
            fetched = new e_2(server(), now, new JSONArray(), new JSONObject());
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        return handler.e.c(fetched).onSuccessTask(handler.c, new CallbackHandler(new a_2.a_3()));
    }

    private static JSONObject server() throws IOException, JSONException {
        String path = System.getProperty("firebase.remote.config");
        if (path == null) {
            throw new IOException("The client is offline.");
        }
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }
}
