package app.ad;

import j8.l_2;

import x7.o_2;

public final class ResultAdDismissed extends k8.k_2 implements l_2 {
    public static final ResultAdDismissed INSTANCE = new ResultAdDismissed();

    public ResultAdDismissed() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        AdManager.resultLoading = false;
        // Read when the load ends, so the latest AdManager.resultCallback is used; resultLoading
        // is already cleared by then.
        l_2<? super Boolean, o_2> callback = AdManager.resultCallback;
        if (callback != null) {
            callback.invoke(booleanValue);
        }
        return o_2.a;
    }
}
