// Stand-in for Firebase Remote Config: activation, which moves a fetched container newer than the
// activated one into the activated cache.
package y6;

import app.callback.CallbackHandler;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 implements SuccessContinuation<Void, Boolean> {

    private final g_2 remoteConfig;

    public e_2(g_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** A task of whether anything was activated. */
    @Override
    public Task<Boolean> then(Void value) {
        Task<z6.e_2> fetchedTask = remoteConfig.d.b();
        Task<z6.e_2> activatedTask = remoteConfig.e.b();
        z6.e_2 fetched = fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
        z6.e_2 activated = activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (fetched == null || (activated != null && !fetched.c.after(activated.c))) {
            return Tasks.forResult(false);
        }
        // The cache puts complete at once, so the put's outcome is handed on here.
        return Tasks.forResult(new CallbackHandler(remoteConfig).then(remoteConfig.e.c(fetched)));
    }
}
