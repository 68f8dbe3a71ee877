/*
 * Handles the non-success events of one native load attempt. On failure it moves to the next
 * AdItem. On impression or click it updates a per-day Counts record stored as JSON in SPUtils
 * preferences. The two counters share the same logic under different keys.
 */
package app.ad;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.mileno.speedfast.bean.AdItem;
import com.mileno.speedfast.bean.AdType;
import com.mileno.speedfast.bean.Counts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CountingAdListener extends AdListener {
    public final AdType type;
    public final Function1<Boolean, Unit> result;
    public final int index;
    public final List<AdItem> ads;
    public final AdLoader loader;

    public CountingAdListener(AdType type, String towerid, int prior, int index, List<AdItem> ads, AdLoader loader, Function1<? super Boolean, Unit> result) {
        this.type = type;
        this.index = index;
        this.ads = ads;
        this.loader = loader;
        this.result = (Function1<Boolean, Unit>) result;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdType adType = this.type;
        final int index = this.index;
        final List<AdItem> list = this.ads;
        AdLoader adLoader = this.loader;
        final Function1<Boolean, Unit> result = this.result;
        // Try the next configured native ad, if any
        if (index + 1 < list.size()) {
            adLoader.loadNativeAd(list, adType, index + 1, result);
        } else if (result != null) {
            result.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onAdImpression() {
        // Any exception, such as from parsing malformed JSON, is swallowed and leaves the stored
        // value as it was.
        try {
            String json = SPUtils.getInstance().getString("sp_show_counts");
            // With nothing stored yet, a new Counts is saved as is rather than incremented.
            if (TextUtils.isEmpty(json)) {
                SPUtils.getInstance().put("sp_show_counts", GsonUtils.toJson(new Counts()));
                return;
            }
            Counts data = GsonUtils.fromJson(json, Counts.class);
            // Same-day records are incremented and saved; a record from any other day is replaced
            // by a new Counts, resetting the tally.
            if (TimeUtils.isToday(data.getTime())) {
                data.setCount(data.getCount() + 1);
                SPUtils.getInstance().put("sp_show_counts", GsonUtils.toJson(data));
                return;
            }
            SPUtils.getInstance().put("sp_show_counts", GsonUtils.toJson(new Counts()));
        } catch (Exception e) {
            // counting failures are ignored
        }
    }

    @Override
    public void onAdClicked() {
        try {
            String json = SPUtils.getInstance().getString("sp_click_counts");
            // Click counts follow the impression rules, kept under their own key.
            if (TextUtils.isEmpty(json)) {
                SPUtils.getInstance().put("sp_click_counts", GsonUtils.toJson(new Counts()));
                return;
            }
            Counts data = GsonUtils.fromJson(json, Counts.class);
            if (TimeUtils.isToday(data.getTime())) {
                data.setCount(data.getCount() + 1);
                SPUtils.getInstance().put("sp_click_counts", GsonUtils.toJson(data));
                return;
            }
            SPUtils.getInstance().put("sp_click_counts", GsonUtils.toJson(new Counts()));
        } catch (Exception e) {
            // counting failures are ignored
        }
    }
}
