// Stand-in for Firebase Remote Config: the task library's task (Task). It completes once, with a
// result or an exception; continuations run on their executor when it completes, listeners on the
// main looper.
package e5;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class i_2 {

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    i_2() {
    }

    void set(Object value, Exception failure) {
        List<Runnable> ready;
        synchronized (this) {
            complete = true;
            result = value;
            exception = failure;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : ready) {
            action.run();
        }
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    /** Completes this task as the source completes. */
    private void follow(i_2 source) {
        source.whenComplete(() -> set(source.result, source.exception));
    }

    /** addOnCompleteListener: the listener is called on the main looper once this task completes. */
    public i_2 b(d_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        whenComplete(() -> main.post(() -> listener.b(this)));
        return this;
    }

    /** continueWithTask: the task the continuation returns gives the returned task its outcome. */
    public i_2 h(Executor executor, h_2 continuation) {
        i_2 next = new i_2();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.follow((i_2) continuation.e(this));
            } catch (Exception e) {
                next.set(null, e);
            }
        }));
        return next;
    }

    /** The result (null while not complete or when failed). */
    public synchronized Object j() {
        return result;
    }

    /** isComplete. */
    public synchronized boolean l() {
        return complete;
    }

    /** isSuccessful. */
    public synchronized boolean m() {
        return complete && exception == null;
    }

    /** onSuccessTask, run on the completing thread. */
    public i_2 n(a_2 continuation) {
        return o(Runnable::run, continuation);
    }

    /** onSuccessTask: a failure passes on; a result goes to the continuation, whose task gives the outcome. */
    public i_2 o(Executor executor, a_2 continuation) {
        i_2 next = new i_2();
        whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                next.set(null, exception);
                return;
            }
            try {
                next.follow(continuation.a(result));
            } catch (Exception e) {
                next.set(null, e);
            }
        }));
        return next;
    }
}
