package app.ad;

import j8.l_2;

import x7.o_2;

public final class ConnectAdDismissed extends k8.k_2 implements l_2 {
    public final l_2<Boolean, o_2> callback;

    public ConnectAdDismissed(l_2<? super Boolean, o_2> lVar) {
        super(1);
        this.callback = (l_2<Boolean, o_2>) lVar;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // Cleared before forwarding so the callback can start another load; a null obj throws on
        // unboxing.
        AdManager.connectLoading = false;
        l_2<Boolean, o_2> lVar = this.callback;
        if (lVar != null) {
            lVar.invoke(booleanValue);
        }
        return o_2.a;
    }
}
