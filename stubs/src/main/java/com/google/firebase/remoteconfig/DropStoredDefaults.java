// Stand-in for Firebase Remote Config: the step after storing the defaults that drops the stored
// container.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class DropStoredDefaults implements SuccessContinuation<ConfigContainer, Void> {

    public static final DropStoredDefaults INSTANCE = new DropStoredDefaults();

    private DropStoredDefaults() {
    }

    @Override
    public Task<Void> then(ConfigContainer value) {
        return Tasks.forResult(null);
    }
}
