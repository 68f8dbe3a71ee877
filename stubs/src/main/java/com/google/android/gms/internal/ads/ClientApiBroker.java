// Part of the Google Mobile Ads SDK stand-in: the factory of the SDK's ad loaders.
package com.google.android.gms.internal.ads;

public final class ClientApiBroker {
}
