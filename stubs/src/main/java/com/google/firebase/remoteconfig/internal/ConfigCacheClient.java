// Stand-in for Firebase Remote Config: one config cache (ConfigCacheClient): the container as a
// task in memory, and in its file.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class ConfigCacheClient {

    public final ConfigStorageClient storageClient;
    /** The container's task; null until first read. */
    public Task<ConfigContainer> cachedContainerTask;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }

    /** Gets the container (null when there is none), reading the file at first or after a failed read. */
    public synchronized Task<ConfigContainer> get() {
        if (cachedContainerTask == null || (cachedContainerTask.isComplete() && !cachedContainerTask.isSuccessful())) {
            cachedContainerTask = Tasks.call(Runnable::run, storageClient::read);
        }
        return cachedContainerTask;
    }

    /** The container, or null when there is none or it could not be read. */
    public ConfigContainer getBlocking() {
        Task<ConfigContainer> task = get();
        return task.isSuccessful() ? task.getResult() : null;
    }

    /** Puts the container: writes its file, then keeps it. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        try {
            storageClient.write(container);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        cachedContainerTask = Tasks.forResult(container);
        return cachedContainerTask;
    }
}
