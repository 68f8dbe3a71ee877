// Stand-in for Firebase Remote Config: the file of one config cache (ConfigStorageClient), under
// the app's files dir.
package z6;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

public final class g_2 {

    public final Context a;
    /** The file name. */
    public final String b;

    public g_2(Context context, String fileName) {
        a = context;
        b = fileName;
    }

    /** The container in the file, or null when there is none. */
    public synchronized e_2 c() throws IOException, JSONException {
        File file = new File(a.getFilesDir(), b);
        if (!file.exists()) {
            return null;
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        return new e_2(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.getJSONArray("abt_experiments_key"), json.getJSONObject("personalization_metadata_key"));
    }

    public synchronized void d(e_2 container) throws IOException {
        Files.write(new File(a.getFilesDir(), b).toPath(), container.a.toString().getBytes(StandardCharsets.UTF_8));
    }
}
