// Stand-in for Firebase Remote Config: the step after storing the defaults that drops the stored
// container.
package y6;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 implements SuccessContinuation<z6.e_2, Void> {

    public static final d_2 q = new d_2();

    private d_2() {
    }

    @Override
    public Task<Void> then(z6.e_2 value) {
        return Tasks.forResult(null);
    }
}
