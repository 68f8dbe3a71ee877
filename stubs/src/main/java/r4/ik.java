// Part of the Google Mobile Ads SDK stand-in: the size of an app open ad.
package r4;

public final class ik {

    public static ik v() {
        return new ik();
    }
}
