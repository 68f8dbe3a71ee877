// Part of the Google Mobile Ads SDK stand-in: the builder of a native ad loader.
package r4;

public final class ol {
    private final on settings = new on();

    ol(String adUnitId) {
        settings.adUnitId = adUnitId;
    }

    public void w3(hq options) {
    }

    public void t0(ty loadedListener) {
        settings.loadedListener = loadedListener;
    }

    public void s1(ak adListener) {
        settings.adListener = adListener;
    }

    public nn b() {
        return new nn(settings);
    }
}
