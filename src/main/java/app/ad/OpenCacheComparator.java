/*
 * Used by loadOpenAd after each insert; swapping the arguments to compareValues means prior 7
 * sorts before 3, and non-AdCacheItem arguments throw ClassCastException.
 */
package app.ad;

import com.mileno.speedfast.bean.AdCacheItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/* Orders cached ads by descending priority. */
public final class OpenCacheComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object other) {
        return ComparisonsKt.compareValues(((AdCacheItem) other).getPrior(), ((AdCacheItem) t).getPrior());
    }
}
