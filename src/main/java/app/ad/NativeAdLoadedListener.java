/*
 * The ads SDK calls this with a loaded native ad. The ad joins the cache list that getCachedAds
 * returns for type, along with its prior and the format tag native, and the optional callback is
 * then told of success.
 */
package app.ad;

import com.google.android.gms.ads.nativead.NativeAd;
import com.mileno.speedfast.bean.AdCacheItem;
import com.mileno.speedfast.bean.AdType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Caches a loaded native ad for its placement, highest prior first, and ends the load chain.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdLoader loader;
    public final AdType type;
    public final Function1<? super Boolean, Unit> callback;
    public final String towerid;
    public final int prior;

    public NativeAdLoadedListener(AdLoader loader, AdType type, Function1<? super Boolean, Unit> callback, String towerid, int prior) {
        this.loader = loader;
        this.type = type;
        this.callback = callback;
        this.towerid = towerid;
        this.prior = prior;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        List<AdCacheItem> cachedAds = loader.getCachedAds(type);
        cachedAds.add(new AdCacheItem(ad, prior, "native"));
        // A single entry needs no sort; adding prior 3 to a list holding prior 1 gives [3, 1].
        if (cachedAds.size() > 1) {
            CollectionsKt.sortWith(cachedAds, new PriorityComparator<>());
        }
        // A null callback means nobody awaits the result.
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }
}
