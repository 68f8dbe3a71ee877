/*
 * Shared callback for home-ad loads. It clears AdManager.homeLoading, then passes the boolean
 * result to AdManager.homeCallback, which is read at call time so the most recently assigned
 * callback receives it.
 */
package app.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeAdDismissed extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final HomeAdDismissed INSTANCE = new HomeAdDismissed();

    public HomeAdDismissed() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean obj) {
        boolean booleanValue = (Boolean) obj;
        AdManager.homeLoading = false;
        Function1<? super Boolean, Unit> callback = AdManager.homeCallback;
        if (callback != null) {
            callback.invoke(booleanValue);
        }
        return Unit.INSTANCE;
    }
}
