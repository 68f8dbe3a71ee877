// Stand-in for Firebase Remote Config: the step after a fetch, or after storing the defaults, that
// drops the result it is handed.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DropResult<T> implements SuccessContinuation<T, Void> {

    private static final DropResult<Object> INSTANCE = new DropResult<>();

    private DropResult() {
    }

    @SuppressWarnings("unchecked")
    public static <T> DropResult<T> instance() {
        return (DropResult<T>) INSTANCE;
    }

    @Override
    public Task<Void> then(T value) {
        return Tasks.forResult(null);
    }
}
