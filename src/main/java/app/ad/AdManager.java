/*
 * Starts ad loads and shows cached full-screen ads for the app's placements. Each preload checks
 * AdLimiter, the configured list in AdPool, and that placement's cache and loading flag. It then
 * sets the flag and hands the load to AdLoader, along with a callback object that clears the flag
 * when invoked. showAd takes the first cached ad of a placement and attaches an AdShowListener,
 * which removes that ad from the cache once it is shown or fails to show.
 */
package app.ad;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mileno.speedfast.bean.AdCacheItem;
import com.mileno.speedfast.bean.AdItem;
import com.mileno.speedfast.bean.AdType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    /**
     * Read by HomeAdDismissed when it is invoked, so it can be set or replaced after a home load
     * has already started.
     */
    public static Function1<? super Boolean, Unit> homeCallback;
    /**
     * Each loading flag guards its placement against a second concurrent load, and is cleared by
     * the matching Dismissed callback.
     */
    public static boolean homeLoading;
    public static Function1<? super Boolean, Unit> resultCallback;
    public static boolean resultLoading;
    public static boolean backLoading;
    public static boolean connectLoading;
    public static boolean startLoading;

    // Loads a connect ad when the config lists some and none is cached yet; the arguments are not used.
    public static void preloadConnectAd(AdManager manager, Function1<? super Boolean, Unit> callback, int flags) {
        if (!AdLimiter.isLimitReached()) {
            List<AdItem> list = AdPool.connectAds;
            // Skips the load when a connect ad is already cached or a load is in flight, so a
            // repeated call does not request a second one.
            if (list != null && !list.isEmpty() && AdPool.connectCache.isEmpty() && !connectLoading) {
                connectLoading = true;
                new AdLoader().loadAd(AdType.TYPE_CONNECT, new ConnectAdDismissed(null));
            }
        }
    }

    public final void preloadHomeAd() {
        if (!AdLimiter.isLimitReached()) {
            List<AdItem> list = AdPool.homeAds;
            if (list != null && !list.isEmpty() && AdPool.homeCache.isEmpty() && !homeLoading) {
                homeLoading = true;
                new AdLoader().loadAd(AdType.TYPE_HOME, HomeAdDismissed.INSTANCE);
            }
        }
    }

    public final void preloadResultAd() {
        if (!AdLimiter.isLimitReached()) {
            List<AdItem> list = AdPool.resultAds;
            if (list != null && !list.isEmpty() && AdPool.resultCache.isEmpty() && !resultLoading) {
                resultLoading = true;
                new AdLoader().loadAd(AdType.TYPE_RESULT, ResultAdDismissed.INSTANCE);
            }
        }
    }

    /**
     * When the placement's cache is empty this does nothing and never invokes callback, so callers
     * must handle that case themselves.
     */
    public final void showAd(Activity activity, AdType adType, Function0<Unit> callback) {
        List<AdCacheItem> list;
        switch (adType) {
            case TYPE_START:
                list = AdPool.startCache;
                break;
            case TYPE_CONNECT:
                list = AdPool.connectCache;
                break;
            case TYPE_BACK:
                list = AdPool.backCache;
                break;
            case TYPE_HOME:
                list = AdPool.homeCache;
                break;
            case TYPE_RESULT:
                list = AdPool.resultCache;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (list != null && !list.isEmpty()) {
            AdCacheItem adCacheItem = list.get(0);
            AdShowListener showListener = new AdShowListener(callback, adType, list, adCacheItem);
            // The cached format string decides the cast: "interstitial" means InterstitialAd, and
            // any other value is treated as AppOpenAd.
            if (Intrinsics.areEqual("interstitial", adCacheItem.getFormat())) {
                InterstitialAd ad = (InterstitialAd) adCacheItem.getAd();
                ad.setFullScreenContentCallback(showListener);
                ad.show(activity);
                return;
            }
            AppOpenAd ad2 = (AppOpenAd) adCacheItem.getAd();
            ad2.setFullScreenContentCallback(showListener);
            ad2.show(activity);
        }
    }
}
