package com.mileno.speedfast.ui;

import k8.k_2;

import x7.o_2;

/**
 * Holds a server index, an activity and a force flag. On invoke it selects that server, always
 * passing false as the last argument.
 */
public final class ServerSelectAction extends k_2 implements j8.a_2 {

    public final int serverIndex;
    public final SelectServerActivity activity;
    public final boolean force;

    public ServerSelectAction(final int serverIndex, final SelectServerActivity activity, final boolean force) {
        super(0);
        this.serverIndex = serverIndex;
        this.activity = activity;
        this.force = force;
    }

    @Override
    public Object invoke() {
        SelectServerActivity.ServerItemClickHandler.selectServer(this.serverIndex, this.activity, this.force, false);
        return o_2.a;
    }
}
