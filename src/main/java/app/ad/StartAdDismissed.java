/*
 * Clears AdManager.startLoading so a new start load may begin. It then forwards the boolean result
 * to the callback given at construction, skipping that step when the callback is null.
 */
package app.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartAdDismissed extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Function1<Boolean, Unit> callback;

    public StartAdDismissed(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Unit invoke(Boolean obj) {
        boolean booleanValue = (Boolean) obj;
        AdManager.startLoading = false;
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(booleanValue);
        }
        return Unit.INSTANCE;
    }
}
