package app.melterix;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteFetchListener implements e5.d_2 {
    public static final RemoteFetchListener INSTANCE = new RemoteFetchListener();

    /**
     * fetchServers runs only when it.l() returns true. Otherwise the listener does nothing.
     */
    @Override
    public final void b(e5.i_2 it) {
        RemoteConfigLoader loader = RemoteConfigLoader.companion;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.l()) {
            RemoteConfigLoader loader2 = RemoteConfigLoader.companion;
            RemoteConfigLoader.fetchServers();
        }
    }
}
