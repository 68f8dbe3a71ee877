package app.ad;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.mileno.speedfast.base.TowerApp;
import com.mileno.speedfast.bean.AdCacheItem;
import com.mileno.speedfast.bean.AdItem;
import com.mileno.speedfast.bean.AdType;

import j8.l_2;

import java.util.List;
import java.util.Objects;

import r4.ak;
import r4.hk;
import r4.hn;
import r4.hq;
import r4.ik;
import r4.iw;
import r4.jf;
import r4.nk;
import r4.nn;
import r4.ol;
import r4.on;
import r4.sl;
import r4.tk;
import r4.ty;
import r4.uk;
import r4.wk;
import r4.yk;

import u3.m_2;

import v3.r0_2;

import x7.o_2;

public final class AdLoader {

    /**
     * Each call builds a new request from a default builder with no options set, so requests are
     * never shared between loads.
     */
    public final n3.e_2 buildAdRequest() {
        n3.e_2.a_2 builder = new n3.e_2.a_2();
        return new n3.e_2(builder);
    }

    /**
     * Returns AdStore's own list for the slot, not a copy, and the loaders add entries to it
     * directly. Any AdType not listed here throws x7.g_2.
     */
    public final List<AdCacheItem> getCachedAds(AdType type) {
        List<AdCacheItem> cache;
        switch (type) {
            case TYPE_START:
                cache = AdStore.startCache;
                break;
            case TYPE_CONNECT:
                cache = AdStore.connectCache;
                break;
            case TYPE_BACK:
                cache = AdStore.backCache;
                break;
            case TYPE_HOME:
                cache = AdStore.homeCache;
                break;
            case TYPE_RESULT:
                cache = AdStore.resultCache;
                break;
            default:
                throw new x7.g_2();
        }
        return cache;
    }

    /**
     * Tries the slot's configured ads in list order. The callback gets TRUE on the first success
     * and FALSE only after the last entry fails. The callback may be null.
     */
    public final void loadAd(AdType type, l_2<? super Boolean, o_2> callback) {
        List<AdItem> ads;
        switch (type) {
            case TYPE_START:
                ads = AdStore.startAds;
                break;
            case TYPE_CONNECT:
                ads = AdStore.connectAds;
                break;
            case TYPE_BACK:
                ads = AdStore.backAds;
                break;
            case TYPE_HOME:
                ads = AdStore.homeAds;
                break;
            case TYPE_RESULT:
                ads = AdStore.resultAds;
                break;
            default:
                throw new x7.g_2();
        }
        // With no ads configured this returns without invoking the callback, so callers must not
        // wait on it.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // The format of the first configured ad decides which loader starts the chain
        String format = ads.get(0).getFormat();
        // An unrecognized format also ends here with no callback. The formats of later entries are
        // read only while falling back.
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
     * The index must be within ads. Callers start at 0, and the failure handler advances only
     * while the next index is below the list size.
     */
    public final void loadOpenAd(List<AdItem> ads, AdType type, int index, l_2<? super Boolean, o_2> callback) {
        String towerid = ads.get(index).getTowerid();
        int prior = ads.get(index).getPrior();
        type.getCode();
        TowerApp instance = TowerApp.instance;
        TowerApp app = TowerApp.getApp();
        n3.e_2 request = buildAdRequest();
        p3.a_2.a_3 loadCallback = new p3.a_2.a_3() {
            @Override
            public void a(n3.k_2 error) {
                type.getCode();
                TowerApp current = TowerApp.instance;
                // Fall back to the next configured ad, if any
                int next = index + 1;
                // Only the exact format "interstitial" switches loaders. Any other format,
                // including "native", is loaded as an open ad.
                if (next < ads.size()) {
                    if (m_2.a("interstitial", ads.get(next).getFormat())) {
                        AdLoader.this.loadInterstitialAd(ads, type, next, callback);
                    } else {
                        AdLoader.this.loadOpenAd(ads, type, next, callback);
                    }
                } else if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }

            @Override
            public void b(Object loaded) {
                p3.a_2 ad = (p3.a_2) loaded;
                List<AdCacheItem> cachedAds = AdLoader.this.getCachedAds(type);
                cachedAds.add(new AdCacheItem(ad, prior, "open"));
                // The comparator keeps higher prior values ahead, so with priors 1 and 3 the 3
                // entry comes first.
                if (cachedAds.size() > 1) {
                    y7.h_2.G(cachedAds, new OpenCacheComparator<>());
                }
                // Success ends the chain, so later entries in the list are not tried.
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                type.getCode();
                TowerApp current = TowerApp.instance;
            }
        };
        Preconditions.checkNotNull(app, "Context cannot be null.");
        Preconditions.checkNotNull(towerid, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        hn requestData = request.a;
        iw adapterCreator = new iw();
        hk requestConverter = hk.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ik adSize = ik.v();
            wk clientFactory = yk.f.b;
            Objects.requireNonNull(clientFactory);
            sl remoteLoader = (sl) new tk(clientFactory, app, adSize, towerid, adapterCreator, 1).d(app, false);
            nk orientation = new nk(1);
            // If no loader is obtained, or a RemoteException is caught below, nothing loads and
            // the callback is never invoked.
            if (remoteLoader != null) {
                remoteLoader.r1(orientation);
                remoteLoader.T1(new jf(loadCallback, towerid));
                remoteLoader.F2(requestConverter.a(app, requestData));
            }
        } catch (RemoteException e) {
            r0_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * Follows the same chain rules as loadOpenAd. Only the cached ad type, its format tag and the
     * comparator differ.
     */
    public final void loadInterstitialAd(List<AdItem> ads, AdType type, int index, l_2<? super Boolean, o_2> callback) {
        String towerid = ads.get(index).getTowerid();
        int prior = ads.get(index).getPrior();
        type.getCode();
        TowerApp instance = TowerApp.instance;
        w3.a_2.a(TowerApp.getApp(), towerid, buildAdRequest(), new w3.b_2() {
            @Override
            public void a(n3.k_2 error) {
                type.getCode();
                TowerApp current = TowerApp.instance;
                // Fall back to the next configured ad, if any
                int next = index + 1;
                if (next < ads.size()) {
                    if (m_2.a("interstitial", ads.get(next).getFormat())) {
                        AdLoader.this.loadInterstitialAd(ads, type, next, callback);
                    } else {
                        AdLoader.this.loadOpenAd(ads, type, next, callback);
                    }
                } else if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }

            @Override
            public void b(Object loaded) {
                w3.a_2 ad = (w3.a_2) loaded;
                List<AdCacheItem> cachedAds = AdLoader.this.getCachedAds(type);
                cachedAds.add(new AdCacheItem(ad, prior, "interstitial"));
                if (cachedAds.size() > 1) {
                    y7.h_2.G(cachedAds, new InterstitialCacheComparator<>());
                }
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                type.getCode();
                TowerApp current = TowerApp.instance;
            }
        });
    }

    /**
     * Load failures go to CountingAdListener, which always moves on to another native load
     * whatever the next entry's format is.
     */
    public final void loadNativeAd(List<AdItem> ads, AdType type, int index, l_2<? super Boolean, o_2> callback) {
        String towerid = ads.get(index).getTowerid();
        int prior = ads.get(index).getPrior();
        type.getCode();
        TowerApp instance = TowerApp.instance;
        TowerApp app = TowerApp.getApp();
        wk clientFactory = yk.f.b;
        iw adapterCreator = new iw();
        Objects.requireNonNull(clientFactory);
        ol loaderBuilder = (ol) new uk(clientFactory, app, towerid, adapterCreator).d(app, false);
        // If setting options or a listener fails, it is logged and the load still goes ahead
        // without it.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.w3(new hq(4, false, -1, false, 0, null, false, 0));
        } catch (RemoteException e) {
            r0_2.j("Failed to specify native ad options", e);
        }
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, type, callback, towerid, prior);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.t0(new ty(loadedListener));
        } catch (RemoteException e) {
            r0_2.j("Failed to add google native ad listener", e);
        }
        CountingAdListener adListener = new CountingAdListener(type, towerid, prior, index, ads, this, callback);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.s1(new ak(adListener));
        } catch (RemoteException e) {
            r0_2.j("Failed to set AdListener.", e);
        }
        n3.d_2 nativeLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            nativeLoader = new n3.d_2(app, loaderBuilder.b(), hk.a);
        } catch (RemoteException e) {
            r0_2.g("Failed to build AdLoader.", e);
            on fallback = new on();
            nativeLoader = new n3.d_2(app, new nn(fallback), hk.a);
        }
        nativeLoader.a(buildAdRequest());
    }
}
