/*
 * Receives the full-screen events of one shown ad and keeps the daily show and click counts that
 * AdLimiter reads. Each count lives in SPUtils as a Gson-serialized Counts under its own key. An
 * impression or a failed show removes the ad from the cache list it came from. A dismissal or a
 * failed show runs the caller's callback.
 */
package app.ad;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mileno.speedfast.bean.AdCacheItem;
import com.mileno.speedfast.bean.AdType;
import com.mileno.speedfast.bean.Counts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdShowListener extends FullScreenContentCallback {
    public final Function0<Unit> callback;
    public final AdType type;
    /**
     * This is the placement's own cache list from AdPool, as passed by showAd, so removing
     * cacheItem here takes it out of AdPool directly.
     */
    public final List<AdCacheItem> cacheList;
    public final AdCacheItem cacheItem;

    public AdShowListener(Function0<Unit> callback, AdType adType, List<AdCacheItem> list, AdCacheItem adCacheItem) {
        this.callback = callback;
        this.type = adType;
        this.cacheList = list;
        this.cacheItem = adCacheItem;
    }

    @Override
    public void onAdClicked() {
        try {
            String string = SPUtils.getInstance().getString("sp_click_counts");
            // With no stored record yet, a newly built Counts is written instead of an incremented
            // one.
            if (TextUtils.isEmpty(string)) {
                SPUtils.getInstance().put("sp_click_counts", GsonUtils.toJson(new Counts(0L, 0, 3, null)));
                return;
            }
            Counts counts = GsonUtils.fromJson(string, Counts.class);
            // A record from today is incremented, so a count of 2 becomes 3. A record from an
            // earlier day is replaced by a new one, which restarts the daily count.
            if (TimeUtils.isToday(counts.getTime())) {
                counts.setCount(counts.getCount() + 1);
                SPUtils.getInstance().put("sp_click_counts", GsonUtils.toJson(counts));
                return;
            }
            SPUtils.getInstance().put("sp_click_counts", GsonUtils.toJson(new Counts(0L, 0, 3, null)));
        } catch (Exception unused) {
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Dropping the failed ad lets the next showAd call for this placement use the following
        // cached item. The callback still runs so the caller's flow continues.
        this.cacheList.remove(this.cacheItem);
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAdImpression() {
        // Removed before the count update, so a failed update never leaves this item to be shown
        // again. The show count follows the same rules as the click count in onAdClicked().
        this.cacheList.remove(this.cacheItem);
        try {
            String string = SPUtils.getInstance().getString("sp_show_counts");
            if (TextUtils.isEmpty(string)) {
                SPUtils.getInstance().put("sp_show_counts", GsonUtils.toJson(new Counts(0L, 0, 3, null)));
                return;
            }
            Counts counts = GsonUtils.fromJson(string, Counts.class);
            if (TimeUtils.isToday(counts.getTime())) {
                counts.setCount(counts.getCount() + 1);
                SPUtils.getInstance().put("sp_show_counts", GsonUtils.toJson(counts));
                return;
            }
            SPUtils.getInstance().put("sp_show_counts", GsonUtils.toJson(new Counts(0L, 0, 3, null)));
        } catch (Exception unused) {
        }
    }
}
