/*
 * Shared callback for result-ad loads. It clears AdManager.resultLoading, then passes the boolean
 * result to AdManager.resultCallback, which is read at call time so the most recently assigned
 * callback receives it.
 */
package app.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultAdDismissed extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final ResultAdDismissed INSTANCE = new ResultAdDismissed();

    public ResultAdDismissed() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean obj) {
        boolean booleanValue = (Boolean) obj;
        AdManager.resultLoading = false;
        Function1<? super Boolean, Unit> callback = AdManager.resultCallback;
        if (callback != null) {
            callback.invoke(booleanValue);
        }
        return Unit.INSTANCE;
    }
}
