/*
 * Clears AdManager.backLoading so a later back load can start. It then forwards the boolean result
 * to the wrapped callback, which may be null and is then skipped.
 */
package app.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackAdDismissed extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    public BackAdDismissed(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        AdManager.backLoading = false;
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(booleanValue);
        }
        return Unit.INSTANCE;
    }
}
