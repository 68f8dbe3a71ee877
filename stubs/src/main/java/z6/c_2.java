// Stand-in for Firebase Remote Config: one config cache (ConfigCacheClient): the container as a
// task in memory, and in its file.
package z6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class c_2 {

    public final g_2 b;
    /** The container's task; null until first read. */
    public Task<e_2> c;

    public c_2(g_2 storage) {
        b = storage;
    }

    /** Gets the container (null when there is none), reading the file at first or after a failed read. */
    public synchronized Task<e_2> b() {
        if (c == null || (c.isComplete() && !c.isSuccessful())) {
            c = Tasks.call(Runnable::run, b::c);
        }
        return c;
    }

    /** Puts the container: writes its file, then keeps it. */
    public synchronized Task<e_2> c(e_2 container) {
        try {
            b.d(container);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        c = Tasks.forResult(container);
        return c;
    }
}
