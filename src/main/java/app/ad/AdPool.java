/*
 * Holds, per placement, the configured ad list and the cache of loaded ads, and applies a parsed
 * remote config to them. updateConfig copies the show and click limits into AdLimiter. It then
 * replaces each configured list with the config's entries, sorted by descending prior. The caches
 * are not touched, so ads already loaded stay available after a config change.
 */
package app.ad;

import com.mileno.speedfast.bean.AdCacheItem;
import com.mileno.speedfast.bean.AdItem;
import com.mileno.speedfast.bean.AdJsonConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class AdPool {
    public static final AdPool INSTANCE = null;
    // Configured ads per placement, highest priority first
    public static List<AdItem> startAds = new ArrayList();
    public static List<AdItem> connectAds = new ArrayList();
    public static List<AdItem> backAds = new ArrayList();
    public static List<AdItem> homeAds = new ArrayList();
    public static List<AdItem> resultAds = new ArrayList();
    // Loaded ads per placement, ready to be shown
    public static List<AdCacheItem> startCache = new ArrayList();
    public static List<AdCacheItem> connectCache = new ArrayList();
    public static List<AdCacheItem> backCache = new ArrayList();
    public static List<AdCacheItem> homeCache = new ArrayList();
    public static List<AdCacheItem> resultCache = new ArrayList();

    /**
     * A null config changes nothing. A null list for one placement keeps that placement's previous
     * entries, while an empty list clears them.
     */
    public static final void updateConfig(AdJsonConfig adJsonConfig) {
        if (adJsonConfig != null) {
            // A limit of 0 from the config makes AdLimiter report that limit as reached.
            AdLimiter.showLimit = adJsonConfig.getTowershow();
            AdLimiter.clickLimit = adJsonConfig.getTowerclick();
            List<AdItem> towerstart = adJsonConfig.getTowerstart();
            if (towerstart != null) {
                List<AdItem> list = startAds;
                // Cleared and refilled in place rather than reassigned, so any reference to
                // startAds taken earlier sees the new entries.
                list.clear();
                list.addAll(towerstart);
                // Sorting is skipped for zero or one entry, since the order cannot change.
                if (list.size() > 1) {
                    CollectionsKt.sortWith(list, new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            // The arguments are swapped to sort in descending order: priors 1, 3,
                            // 2 become 3, 2, 1. compareValues ranks null below any value, so an
                            // entry with a null prior ends last. Equal priors keep their config
                            // order because the sort is stable.
                            return ComparisonsKt.compareValues(((AdItem) second).getPrior(), ((AdItem) first).getPrior());
                        }
                    });
                }
            }
            // The remaining placements repeat the same replace-and-sort steps on their own lists.
            List<AdItem> towerconnect = adJsonConfig.getTowerconnect();
            if (towerconnect != null) {
                List<AdItem> list2 = connectAds;
                list2.clear();
                list2.addAll(towerconnect);
                if (list2.size() > 1) {
                    CollectionsKt.sortWith(list2, new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            return ComparisonsKt.compareValues(((AdItem) second).getPrior(), ((AdItem) first).getPrior());
                        }
                    });
                }
            }
            List<AdItem> towerback = adJsonConfig.getTowerback();
            if (towerback != null) {
                List<AdItem> list3 = backAds;
                list3.clear();
                list3.addAll(towerback);
                if (list3.size() > 1) {
                    CollectionsKt.sortWith(list3, new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            return ComparisonsKt.compareValues(((AdItem) second).getPrior(), ((AdItem) first).getPrior());
                        }
                    });
                }
            }
            List<AdItem> towerhome = adJsonConfig.getTowerhome();
            if (towerhome != null) {
                List<AdItem> list4 = homeAds;
                list4.clear();
                list4.addAll(towerhome);
                if (list4.size() > 1) {
                    CollectionsKt.sortWith(list4, new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            return ComparisonsKt.compareValues(((AdItem) second).getPrior(), ((AdItem) first).getPrior());
                        }
                    });
                }
            }
            List<AdItem> towerresult = adJsonConfig.getTowerresult();
            if (towerresult != null) {
                List<AdItem> list5 = resultAds;
                list5.clear();
                list5.addAll(towerresult);
                if (list5.size() > 1) {
                    CollectionsKt.sortWith(list5, new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            return ComparisonsKt.compareValues(((AdItem) second).getPrior(), ((AdItem) first).getPrior());
                        }
                    });
                }
            }
        }
    }
}
