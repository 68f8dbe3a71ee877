/*
 * Decides whether ad loading should stop for the day. It uses the show and click limits that
 * AdPool.updateConfig copies in, and the daily counts that AdShowListener stores in SPUtils as
 * Gson JSON. The show limit is checked first, and a reached show limit returns before the click
 * record is read.
 */
package app.ad;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mileno.speedfast.bean.Counts;

public final class AdLimiter {
    public static int clickLimit;
    public static int showLimit;

    // A limit of 0 counts as reached; otherwise today's stored count is compared with it.
    public static final boolean isLimitReached() {
        boolean showReached = true;
        if (showLimit != 0) {
            showReached = false;
            try {
                String showJson = SPUtils.getInstance().getString("sp_show_counts");
                if (!TextUtils.isEmpty(showJson)) {
                    Counts showCounts = GsonUtils.fromJson(showJson, Counts.class);
                    // Only a record stamped today counts, so yesterday's total never blocks. For
                    // example, a limit of 5 with a stored count of 5 from today gives true.
                    if (TimeUtils.isToday(showCounts.getTime()) && showCounts.getCount() >= showLimit) {
                        showReached = true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if (showReached) {
            return true;
        }
        boolean clickReached = true;
        if (clickLimit != 0) {
            clickReached = false;
            try {
                // A missing record or a parse failure leaves the click limit unreached, the same
                // as for shows above.
                String clickJson = SPUtils.getInstance().getString("sp_click_counts");
                if (!TextUtils.isEmpty(clickJson)) {
                    Counts clickCounts = GsonUtils.fromJson(clickJson, Counts.class);
                    if (TimeUtils.isToday(clickCounts.getTime()) && clickCounts.getCount() >= clickLimit) {
                        clickReached = true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return clickReached;
    }
}
