package app.ad;

import j8.l_2;

import x7.o_2;

public final class HomeAdDismissed extends k8.k_2 implements l_2 {
    public static final HomeAdDismissed INSTANCE = new HomeAdDismissed();

    public HomeAdDismissed() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        AdManager.homeLoading = false;
        // Read when the load ends, so the latest AdManager.homeCallback is used; the flag is
        // already cleared.
        l_2<? super Boolean, o_2> callback = AdManager.homeCallback;
        if (callback != null) {
            callback.invoke(booleanValue);
        }
        return o_2.a;
    }
}
