/*
 * A zero-argument Kotlin function object that carries a server index, the SelectServerActivity and
 * a force flag. Calling invoke builds a ServerItemClickHandler for that activity, asks it to
 * select the server with those values and false as the last argument, then returns Unit.
 */
package com.mileno.speedfast.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerSelectAction extends Lambda implements Function0 {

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
        new SelectServerActivity.ServerItemClickHandler(this.activity).selectServer(this.serverIndex, this.activity, this.force, false);
        return Unit.INSTANCE;
    }
}
