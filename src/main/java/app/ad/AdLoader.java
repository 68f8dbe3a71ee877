/*
 * Loads ads for one AdType slot from the AdItem list that AdPool holds for it, trying entries in
 * order until one loads, and adds each loaded ad to that slot's AdPool cache sorted by descending
 * prior. loadAd picks the first loader by the first entry's format. Open and interstitial failures
 * hand the next index to loadInterstitialAd when its format is "interstitial" and to loadOpenAd
 * otherwise, while native failures go to CountingAdListener, which always retries through
 * loadNativeAd. The callback gets TRUE when an open or interstitial ad loads and FALSE once those
 * chains run out of entries. All state lives in AdPool's static lists, shared by every AdLoader
 * instance.
 */
package app.ad;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.mileno.speedfast.base.TowerApp;
import com.mileno.speedfast.bean.AdCacheItem;
import com.mileno.speedfast.bean.AdItem;
import com.mileno.speedfast.bean.AdType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdSizeParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.internal.ads.AppOpenAdManager;
import com.google.android.gms.internal.ads.AppOpenAdManagerCreator;
import com.google.android.gms.internal.ads.AppOpenOrientation;
import com.google.android.gms.internal.ads.ClientApiBroker;
import com.google.android.gms.internal.ads.ClientLog;
import com.google.android.gms.internal.ads.ClientSingleton;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilderCreator;
import com.google.android.gms.internal.ads.NativeAdLoaderClient;
import com.google.android.gms.internal.ads.NativeAdLoaderSettings;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RequestConverter;

public final class AdLoader {

    /**
     * Builds a fresh AdRequest with no targeting or extras on each call, so no request object is
     * shared between loads.
     */
    public final AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    /**
     * Returns AdPool's own list for the slot, not a copy, and the loaders add entries to it
     * directly. Any AdType not listed here throws NoWhenBranchMatchedException.
     */
    public final List<AdCacheItem> getCachedAds(AdType type) {
        List<AdCacheItem> cache;
        switch (type) {
            case TYPE_START:
                cache = AdPool.startCache;
                break;
            case TYPE_CONNECT:
                cache = AdPool.connectCache;
                break;
            case TYPE_BACK:
                cache = AdPool.backCache;
                break;
            case TYPE_HOME:
                cache = AdPool.homeCache;
                break;
            case TYPE_RESULT:
                cache = AdPool.resultCache;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return cache;
    }

    /**
     * A null or empty list returns without invoking callback. A first format other than
     * interstitial, open or native starts nothing and also leaves callback uninvoked. A null
     * format makes the String switch throw NullPointerException.
     */
    public final void loadAd(AdType type, Function1<? super Boolean, Unit> callback) {
        List<AdItem> ads;
        switch (type) {
            case TYPE_START:
                ads = AdPool.startAds;
                break;
            case TYPE_CONNECT:
                ads = AdPool.connectAds;
                break;
            case TYPE_BACK:
                ads = AdPool.backAds;
                break;
            case TYPE_HOME:
                ads = AdPool.homeAds;
                break;
            case TYPE_RESULT:
                ads = AdPool.resultAds;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // The format of the first configured ad decides which loader starts the chain
        String format = ads.get(0).getFormat();
        switch (format) {
            case "interstitial":
                loadInterstitialAd(ads, type, 0, callback);
                break;
            case "open":
                loadOpenAd(ads, type, 0, callback);
                break;
            case "native":
                loadNativeAd(ads, type, 0, callback);
                break;
        }
    }

    /**
     * Loads the app open ad at index, which must be within ads; towerid is passed as the ad unit
     * id, and prior is kept for ordering the cache once the ad arrives.
     */
    public final void loadOpenAd(List<AdItem> ads, AdType type, int index, Function1<? super Boolean, Unit> callback) {
        String towerid = ads.get(index).getTowerid();
        int prior = ads.get(index).getPrior();
        TowerApp app = TowerApp.getApp();
        AdRequest request = buildAdRequest();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Fall back to the next configured ad, if any
                int next = index + 1;
                // Example with formats [open, interstitial, native]: index 0 fails, next is 1 and
                // loadInterstitialAd runs; if that fails, next is 2 and the native entry goes to
                // loadOpenAd because only "interstitial" is tested. When next equals ads.size()
                // the chain ends with FALSE.
                if (next < ads.size()) {
                    if (Intrinsics.areEqual("interstitial", ads.get(next).getFormat())) {
                        AdLoader.this.loadInterstitialAd(ads, type, next, callback);
                    } else {
                        AdLoader.this.loadOpenAd(ads, type, next, callback);
                    }
                } else if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                List<AdCacheItem> cachedAds = AdLoader.this.getCachedAds(type);
                // The cache can mix formats, since fallbacks cross between open and interstitial.
                // With cached priors [7, 3], adding 5 and sorting descending gives [7, 5, 3], so
                // index 0 holds the highest prior; sortWith is stable, so equal priors keep
                // arrival order.
                cachedAds.add(new AdCacheItem(ad, prior, "open"));
                if (cachedAds.size() > 1) {
                    CollectionsKt.sortWith(cachedAds, new OpenCacheComparator<>());
                }
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
            }
        };
        // These checks throw NullPointerException to the caller before any request starts, so a
        // null towerid stops the chain instead of falling back to the next entry.
        Preconditions.checkNotNull(app, "Context cannot be null.");
        Preconditions.checkNotNull(towerid, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        AdRequestData requestData = request.requestData;
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestConverter requestConverter = RequestConverter.INSTANCE;
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ClientApiBroker clientFactory = ClientSingleton.INSTANCE.clientApiBroker;
            // requireNonNull throws NullPointerException when the broker field is null;
            // RemoteException is the only exception caught below.
            Objects.requireNonNull(clientFactory);
            AppOpenAdManager remoteLoader = (AppOpenAdManager) new AppOpenAdManagerCreator(clientFactory, app, adSize, towerid, adapterCreator, 1).create(app, false);
            AppOpenOrientation orientation = new AppOpenOrientation(1);
            // When create returns null, or a RemoteException is caught below, no load starts and
            // neither callback method runs, so callback is never invoked for this attempt.
            if (remoteLoader != null) {
                remoteLoader.setOrientation(orientation);
                // The wrapper forwards load results to loadCallback, whose methods drive the
                // fallback chain and the cache insert.
                remoteLoader.setLoadCallback(new AppOpenAdLoadCallbackWrapper(loadCallback, towerid));
                remoteLoader.loadAd(requestConverter.convert(app, requestData));
            }
        } catch (RemoteException e) {
            ClientLog.warning("#007 Could not call remote method.", e);
        }
    }

    /**
     * Loads the interstitial at index through the public InterstitialAd.load call; the success,
     * cache and fallback rules match loadOpenAd.
     */
    public final void loadInterstitialAd(List<AdItem> ads, AdType type, int index, Function1<? super Boolean, Unit> callback) {
        String towerid = ads.get(index).getTowerid();
        int prior = ads.get(index).getPrior();
        InterstitialAd.load(TowerApp.getApp(), towerid, buildAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Fall back to the next configured ad, if any
                int next = index + 1;
                if (next < ads.size()) {
                    if (Intrinsics.areEqual("interstitial", ads.get(next).getFormat())) {
                        AdLoader.this.loadInterstitialAd(ads, type, next, callback);
                    } else {
                        AdLoader.this.loadOpenAd(ads, type, next, callback);
                    }
                } else if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                List<AdCacheItem> cachedAds = AdLoader.this.getCachedAds(type);
                // InterstitialCacheComparator orders by descending prior just as
                // OpenCacheComparator does, so the slot's cache order is the same whichever format
                // was added last.
                cachedAds.add(new AdCacheItem(ad, prior, "interstitial"));
                if (cachedAds.size() > 1) {
                    CollectionsKt.sortWith(cachedAds, new InterstitialCacheComparator<>());
                }
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
            }
        });
    }

    /**
     * Loads the native ad at index by assembling the loader from internal builder classes. Each
     * listener registration logs its RemoteException and carries on, so a failed registration
     * still lets the load run without that listener.
     */
    public final void loadNativeAd(List<AdItem> ads, AdType type, int index, Function1<? super Boolean, Unit> callback) {
        String towerid = ads.get(index).getTowerid();
        int prior = ads.get(index).getPrior();
        TowerApp app = TowerApp.getApp();
        ClientApiBroker clientFactory = ClientSingleton.INSTANCE.clientApiBroker;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Throws NullPointerException when the broker field is null, before any listener is built.
        Objects.requireNonNull(clientFactory);
        NativeAdLoaderBuilder loaderBuilder = (NativeAdLoaderBuilder) new NativeAdLoaderBuilderCreator(clientFactory, app, towerid, adapterCreator).create(app, false);
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 0, null, false, 0));
        } catch (RemoteException e) {
            ClientLog.warning("Failed to specify native ad options", e);
        }
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, type, callback, towerid, prior);
        try {
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException e) {
            ClientLog.warning("Failed to add google native ad listener", e);
        }
        // The failure path lives in CountingAdListener, which gets index and ads so it can
        // continue with the next entry, always as a native load; it also counts impressions and
        // clicks.
        CountingAdListener adListener = new CountingAdListener(type, towerid, prior, index, ads, this, callback);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            ClientLog.warning("Failed to set AdListener.", e);
        }
        com.google.android.gms.ads.AdLoader nativeLoader;
        try {
            nativeLoader = new com.google.android.gms.ads.AdLoader(app, loaderBuilder.build(), RequestConverter.INSTANCE);
        } catch (RemoteException e) {
            ClientLog.error("Failed to build AdLoader.", e);
            NativeAdLoaderSettings fallback = new NativeAdLoaderSettings();
            nativeLoader = new com.google.android.gms.ads.AdLoader(app, new NativeAdLoaderClient(fallback), RequestConverter.INSTANCE);
        }
        nativeLoader.loadAd(buildAdRequest());
    }
}
