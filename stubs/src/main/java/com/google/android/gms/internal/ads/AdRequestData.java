// Part of the Google Mobile Ads SDK stand-in: the data of an ad request, as AdRequest holds it.
package com.google.android.gms.internal.ads;

public final class AdRequestData {
}
