/*
 * Reacts to LiveData emissions on MainActivity and handles each value according to the kind chosen
 * at construction. Connection states reset, animate or finish the connect UI. A CONNECTED state
 * also starts the elapsed-time coroutine and stores its job in the activity's pendingJob, so a
 * later NO_CONNECT can cancel it. For the ad kind, the code takes the first entry of
 * AdPool.homeCache, binds it into an inflated NativeAdView and removes it from the cache. If
 * nothing is shown, it may start a new home ad load, guarded by AdManager.homeLoading.
 */
package app.ui.handlers

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mileno.speedfast.R
import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.bean.AdType
import com.mileno.speedfast.bean.UiState
import com.mileno.speedfast.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ad.AdLimiter
import app.ad.AdLoader
import app.ad.AdManager
import app.ad.AdPool
import app.ad.HomeAdDismissed
import app.melterix.AdTimestamps
import java.util.Date

// kind 0: 연결 상태, 1: 다운로드 속도, 그 외: 홈 네이티브 광고 표시.
class HomeStateObserver(val activity: MainActivity, val kind: Int) : Observer<Any?> {

    /**
     * Each kind casts the value to the type it expects: Int for kind 0 and Long for kind 1. A null
     * or differently typed value makes the cast throw.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as Int
                // The state is compared to each UiState's numeric state, and an Int that matches
                // none of the three leaves the UI unchanged.
                if (state == UiState.NO_CONNECT.state) {
                    activity.binding.connectButton.setEnabled(true)
                    activity.binding.connectedStatusView.visibility = View.INVISIBLE
                    activity.binding.connectedInfoView.visibility = View.INVISIBLE

                    // The connecting animation is stopped and rewound to progress 0 but stays
                    // visible, so the idle screen shows its first frame.
                    val progress = activity.binding.connectingAnimation
                    progress.pauseAnimation()
                    progress.cancelAnimation()
                    progress.progress = 0f
                    progress.visibility = View.VISIBLE

                    // The running animator is cancelled before the bar is zeroed, so a later
                    // animation frame cannot overwrite the reset value.
                    activity.cancelAnimator()
                    activity.binding.connectProgress.progress = 0f

                    // Cancelling this job stops the StartTimeCoroutine launched on CONNECTED, so
                    // the zeroed time text below is not overwritten again.
                    val job = activity.pendingJob
                    job?.cancel()

                    activity.binding.timeText.text = "00:00:00"
                    activity.binding.uploadSpeedText.text = "0 KB/s"
                    activity.binding.downloadSpeedText.text = "0 KB/s"
                } else if (state == UiState.CONNECTING.state) {
                    // The connect button stays disabled while connecting, so it cannot start a
                    // second attempt.
                    activity.binding.connectButton.setEnabled(false)
                    activity.binding.connectedStatusView.visibility = View.INVISIBLE
                    activity.binding.connectedInfoView.visibility = View.INVISIBLE

                    val progress = activity.binding.connectingAnimation
                    progress.visibility = View.VISIBLE
                    progress.playAnimation()
                } else if (state == UiState.CONNECTED.state) {
                    activity.binding.connectButton.setEnabled(true)
                    activity.binding.connectedStatusView.visibility = View.VISIBLE
                    activity.binding.connectedInfoView.visibility = View.VISIBLE

                    val progress = activity.binding.connectingAnimation
                    // Unlike the idle state, the animation is hidden with GONE and then rewound,
                    // so it is ready for the next attempt.
                    progress.visibility = View.GONE
                    progress.pauseAnimation()
                    progress.cancelAnimation()
                    progress.progress = 0f

                    // The progress animator is cancelled first, so the bar is left at exactly 100
                    // rather than at a stray animated value.
                    activity.cancelAnimator()
                    activity.binding.connectProgress.progress = 100f

                    // The connection start is stored as epoch milliseconds in
                    // AdTimestamps.connectedAt.
                    AdTimestamps.connectedAt = Date().time
                    val scope = activity.lifecycleScope
                    // The job runs in the activity's lifecycleScope, so it ends when the activity
                    // is destroyed. It is also kept in pendingJob so that the NO_CONNECT branch
                    // can cancel it.
                    activity.pendingJob = scope.launch(Dispatchers.Main) {
                        StartTimeCoroutine(activity).run()
                    }
                    activity.pendingJob?.start()
                }
            }
            1 -> {
                // formatFileSize turns the byte count into a localized size string using the
                // activity as context, and "/s" is appended to make it a rate.
                val value = value as Long
                activity.binding.downloadSpeedText.text =
                    Formatter.formatFileSize(activity.getActivity(), value) + "/s"
            }
            else -> {
                // An ad is shown only if ads are ready, the home cache holds an entry and the
                // activity is neither finishing nor destroyed, so no view is attached to a dying
                // activity.
                val global = TowerApp.getInstance()
                val canShow = global.adsReady &&
                        !AdPool.homeCache.isEmpty() &&
                        !activity.isFinishing &&
                        !activity.isDestroyed
                if (canShow) {
                    // 캐시된 첫 번째 광고를 꺼내 광고 영역에 표시
                    if (global.adsReady && !AdPool.homeCache.isEmpty()) {
                        // adsReady is cleared at once, so further emissions cannot show another ad
                        // until something sets it true again.
                        global.adsReady = false
                        activity.nativeAd = AdPool.homeCache[0].ad as NativeAd?
                        val host: Activity = activity.getActivity()
                        val adGroup: ViewGroup = activity.binding.adGroup
                        val ad = activity.nativeAd
                        if (ad != null) {
                            // The view is inflated without a parent and is attached to adGroup
                            // only after it has been filled.
                            val adView = host.layoutInflater
                                .inflate(R.layout.view_native_without_media, null) as NativeAdView
                            // Each asset view is registered on the NativeAdView, so the ads SDK
                            // links clicks and impressions to those views.
                            adView.headlineView = adView.findViewById(R.id.nativeName)
                            (adView.headlineView as TextView).text = ad.headline
                            adView.bodyView = adView.findViewById(R.id.nativeHint)
                            adView.callToActionView = adView.findViewById(R.id.nativeBtn)
                            adView.iconView = adView.findViewById(R.id.nativeIcon)
                            // Missing optional assets are hidden with INVISIBLE, which keeps their
                            // layout space so the ad card does not shift.
                            if (ad.body == null) {
                                adView.bodyView?.visibility = View.INVISIBLE
                            } else {
                                adView.bodyView?.visibility = View.VISIBLE
                                (adView.bodyView as TextView).text = ad.body
                            }
                            if (ad.callToAction == null) {
                                adView.callToActionView?.visibility = View.INVISIBLE
                            } else {
                                adView.callToActionView?.visibility = View.VISIBLE
                                (adView.callToActionView as Button).text = ad.callToAction
                            }
                            if (ad.icon == null) {
                                adView.iconView?.visibility = View.INVISIBLE
                            } else {
                                val iconView = adView.iconView as ImageView
                                val icon = ad.icon
                                // The icon is read into a local value before the null check, so
                                // the cast works on one stable reference.
                                iconView.setImageDrawable(if (icon != null) (icon as NativeAd.Image).drawable else null)
                                adView.iconView?.visibility = View.VISIBLE
                            }
                            // The ad is attached only after every asset view has been assigned and
                            // filled.
                            adView.setNativeAd(ad)
                            // Clearing the container first means at most one native ad view is
                            // shown at a time.
                            adGroup.removeAllViews()
                            adGroup.addView(adView)
                        }
                        // The entry is removed even when its ad was null, so a bad entry cannot
                        // sit at index 0 for ever. The return then skips the reload check.
                        AdPool.homeCache.removeAt(0)
                        return
                    }
                }
                // Nothing was shown: an empty cache is refilled, unless a load is running.
                if (!AdLimiter.isLimitReached() && !(AdPool.homeAds == null || AdPool.homeAds!!.isEmpty()) && AdPool.homeCache.isEmpty() && !AdManager.homeLoading) {
                    // The flag is set before the load starts, so repeated emissions during the
                    // load do not start parallel home ad loads.
                    AdManager.homeLoading = true
                    AdLoader().loadAd(AdType.TYPE_HOME, HomeAdDismissed.INSTANCE)
                }
            }
        }
    }
}
