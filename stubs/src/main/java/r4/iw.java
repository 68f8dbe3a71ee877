// Part of the Google Mobile Ads SDK stand-in: the mediation adapter creator (the stand-in has no adapters).
package r4;

public final class iw {
}
