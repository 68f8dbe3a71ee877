// Part of the Google Mobile Ads SDK stand-in: the SDK's shared state, holding its loader factory.
package com.google.android.gms.internal.ads;

public final class ClientSingleton {
    public static final ClientSingleton INSTANCE = new ClientSingleton();
    public final ClientApiBroker clientApiBroker = new ClientApiBroker();
}
