// Part of the Google Mobile Ads SDK stand-in: the data of an ad request, as AdRequest holds it.
package r4;

public final class hn {
}
