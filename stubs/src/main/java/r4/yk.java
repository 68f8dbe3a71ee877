// Part of the Google Mobile Ads SDK stand-in: the SDK's shared state, holding its loader factory.
package r4;

public final class yk {
    public static final yk f = new yk();
    public final wk b = new wk();
}
