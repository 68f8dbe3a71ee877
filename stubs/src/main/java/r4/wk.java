// Part of the Google Mobile Ads SDK stand-in: the factory of the SDK's ad loaders.
package r4;

public final class wk {
}
