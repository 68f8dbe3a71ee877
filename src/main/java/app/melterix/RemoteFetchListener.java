package app.melterix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteFetchListener implements OnCompleteListener<Boolean> {
    public static final RemoteFetchListener INSTANCE = new RemoteFetchListener();

    /**
     * fetchServers runs only when it.isComplete() returns true. Otherwise the listener does nothing.
     */
    @Override
    public final void onComplete(Task<Boolean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isComplete()) {
            RemoteConfigLoader.fetchServers();
        }
    }
}
