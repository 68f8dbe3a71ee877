// Stand-in for Firebase Remote Config: the task library's task factory (Tasks).
package e5;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {

    private l_2() {
    }

    /** A task of the callable's result (or its exception), run on the executor. */
    public static i_2 c(Executor executor, Callable<?> callable) {
        i_2 task = new i_2();
        executor.execute(() -> {
            try {
                task.set(callable.call(), null);
            } catch (Exception e) {
                task.set(null, e);
            }
        });
        return task;
    }

    /** A task failed with the exception. */
    public static i_2 d(Exception exception) {
        i_2 task = new i_2();
        task.set(null, exception);
        return task;
    }

    /** A task done with the value. */
    public static i_2 e(Object value) {
        i_2 task = new i_2();
        task.set(value, null);
        return task;
    }
}
