// Stand-in for Firebase Remote Config: activation, which moves a fetched container newer than the
// activated one into the activated cache.
package y6;

import app.callback.CallbackHandler;

public final class e_2 implements e5.a_2 {

    private final g_2 remoteConfig;

    public e_2(g_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** A task of whether anything was activated. */
    @Override
    public e5.i_2 a(Object value) {
        e5.i_2 fetchedTask = remoteConfig.d.b();
        e5.i_2 activatedTask = remoteConfig.e.b();
        z6.e_2 fetched = fetchedTask.m() ? (z6.e_2) fetchedTask.j() : null;
        z6.e_2 activated = activatedTask.m() ? (z6.e_2) activatedTask.j() : null;
        if (fetched == null || (activated != null && !fetched.c.after(activated.c))) {
            return e5.l_2.e(false);
        }
        // The cache puts complete at once, so the put's outcome is handed on here.
        return e5.l_2.e(new CallbackHandler(remoteConfig).e(remoteConfig.e.c(fetched)));
    }
}
