// Stand-in for Firebase Remote Config: the fetch handler (ConfigFetchHandler): the executor, the
// fetched cache and the settings preferences a fetch uses, and the fetch response.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class a_2 {

    /** The default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = TimeUnit.HOURS.toSeconds(12);
    /** The back-off steps after failed fetches, in minutes (this stand-in does not back off). */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    /** The fetched configs. */
    public final z6.c_2 e;
    public final z6.h_2 g;

    public a_2(Executor executor, z6.c_2 fetched, z6.h_2 preferences) {
        c = executor;
        e = fetched;
        g = preferences;
    }

    /** The response of a fetch; its configs are in the fetched cache. */
    public static final class a_3 {
    }
}
