// Stand-in for Firebase Remote Config: the step after a fetch that drops the fetch response.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class DropFetchResponse implements SuccessContinuation<ConfigFetchHandler.FetchResponse, Void> {

    public static final DropFetchResponse INSTANCE = new DropFetchResponse();

    private DropFetchResponse() {
    }

    @Override
    public Task<Void> then(ConfigFetchHandler.FetchResponse value) {
        return Tasks.forResult(null);
    }
}
