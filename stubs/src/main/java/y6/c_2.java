// Stand-in for Firebase Remote Config: the step after a fetch that drops the fetch response.
package y6;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

public final class c_2 implements SuccessContinuation<a_2.a_3, Void> {

    public static final c_2 q = new c_2();

    private c_2() {
    }

    @Override
    public Task<Void> then(a_2.a_3 value) {
        return Tasks.forResult(null);
    }
}
