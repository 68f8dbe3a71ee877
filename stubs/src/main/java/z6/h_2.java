// Stand-in for Firebase Remote Config: the holder of its settings preferences (ConfigMetadataClient).
package z6;

import android.content.SharedPreferences;

public final class h_2 {

    public final SharedPreferences a;

    public h_2(SharedPreferences preferences) {
        a = preferences;
    }
}
