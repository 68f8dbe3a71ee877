// Part of the Google Mobile Ads SDK stand-in: what a native ad loader loads and whom it answers.
// A new one has no ad unit id and no listeners, so a loader built on it loads nothing.
package r4;

public final class on {
    String adUnitId;
    ty loadedListener;
    ak adListener;
}
