// Part of the Google Mobile Ads SDK stand-in: the mediation adapter creator (the stand-in has no adapters).
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
