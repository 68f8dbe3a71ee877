/*
 * Routes several unrelated callbacks through one class, whose constructor fixes a kind and stores
 * the matching target. As a remote-config continuation it either replays a stored fetch response
 * or, after activation succeeds, clears the fetched cache and forwards A/B experiments. As a
 * LiveData observer it either fills the result screen's ad container from AdPool.resultCache or
 * leaves the start screen for MainActivity. The observer path shares AdPool, AdLimiter and
 * AdManager.resultLoading with the ad loader, so an empty cache can trigger a new result-ad load
 * guarded by that flag.
 */
package app.callback

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mileno.speedfast.R
import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.bean.AdType
import com.mileno.speedfast.bean.Counts
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.ResultActivity
import com.mileno.speedfast.ui.StartActivity
import app.ad.AdLimiter
import app.ad.AdLoader
import app.ad.AdManager
import app.ad.AdPool
import app.ad.ResultAdDismissed
import org.json.JSONArray
import org.json.JSONException
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

/**
 * One object serving several callback interfaces; kind, fixed by the constructor, picks the
 * behaviour: 0 for FirebaseRemoteConfig, 1 for the fetch response, 2 for ResultActivity, 3 for StartActivity.
 */
class CallbackHandler: SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>, Continuation<ConfigContainer, Boolean>, Observer<Any?> {
    // Selects which of the callbacks this instance serves.
    @JvmField
    val kind: Int
    /**
     * Holds the constructor argument; each path casts it back to the type its kind implies.
     */
    @JvmField
    val target: Any

    /**
     * Each constructor pairs one kind with its target; the methods cast target without checking
     * kind, so a handler built for one role and used in another fails with ClassCastException.
     */
    constructor(response: ConfigFetchHandler.FetchResponse) {
        kind = 1
        target = response
    }

    constructor(resultPage: ResultActivity) {
        kind = 2
        target = resultPage
    }

    constructor(startPage: StartActivity) {
        kind = 3
        target = startPage
    }

    constructor(remoteConfig: FirebaseRemoteConfig) {
        kind = 0
        target = remoteConfig
    }

    /**
     * Ignores value and wraps the stored response with Tasks.forResult; only meaningful when
     * kind is 1.
     */
    override fun then(value: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        val response = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult(response)
    }

    override fun onChanged(value: Any?) {
        // Only kind 2 is matched explicitly; any other kind takes the StartActivity branch and its
        // cast.
        when (kind) {
            2 -> {
                val resultPage = target as ResultActivity
                // A cached ad is shown and consumed first; only when the cache is empty can a new
                // load start, so one call never does both.
                if (AdPool.resultCache.isNotEmpty()) {
                    // Takes the oldest cached entry; a null ad object stays null here, which skips
                    // the inflation below but still removes the entry.
                    resultPage.nativeAd = AdPool.resultCache[0].ad as NativeAd?
                    val activity: Activity = resultPage.activity
                    val adGroup: ViewGroup = resultPage.binding.adGroup
                    val nativeAd = resultPage.nativeAd
                    if (nativeAd != null) {
                        val layoutInflater: LayoutInflater = activity.layoutInflater
                        // Inflated without a parent, so the view takes its layout parameters from
                        // adGroup when it is added.
                        val adView = layoutInflater.inflate(R.layout.view_native, null) as NativeAdView
                        val mediaView = adView.findViewById<MediaView>(R.id.nativeMedia)
                        // The media, headline, body, call-to-action and icon views are registered
                        // on the NativeAdView before setNativeAd binds the ad to them.
                        adView.mediaView = mediaView
                        adView.headlineView = adView.findViewById(R.id.nativeName)
                        (adView.headlineView as TextView).text = nativeAd.headline
                        adView.bodyView = adView.findViewById(R.id.nativeHint)
                        adView.callToActionView = adView.findViewById(R.id.nativeBtn)
                        adView.iconView = adView.findViewById(R.id.nativeIcon)
                        val mediaContent = nativeAd.mediaContent
                        if (mediaContent != null) {
                            mediaView.setMediaContent(mediaContent)
                        }
                        // Missing assets are hidden with INVISIBLE, not GONE, so the layout keeps
                        // their space and does not shift.
                        if (nativeAd.body == null) {
                            adView.bodyView?.visibility = View.INVISIBLE
                        } else {
                            adView.bodyView?.visibility = View.VISIBLE
                            (adView.bodyView as TextView).text = nativeAd.body
                        }
                        if (nativeAd.callToAction == null) {
                            adView.callToActionView?.visibility = View.INVISIBLE
                        } else {
                            adView.callToActionView?.visibility = View.VISIBLE
                            (adView.callToActionView as Button).text = nativeAd.callToAction
                        }
                        if (nativeAd.icon == null) {
                            adView.iconView?.visibility = View.INVISIBLE
                        } else {
                            val iconView = adView.iconView as ImageView
                            val icon = nativeAd.icon
                            iconView.setImageDrawable(if (icon != null) (icon as NativeAd.Image).drawable else null)
                            adView.iconView?.visibility = View.VISIBLE
                        }
                        adView.setNativeAd(nativeAd)
                        // Clearing first keeps exactly one ad in the container even when the
                        // observer fires several times.
                        adGroup.removeAllViews()
                        adGroup.addView(adView)
                        // Records how often an ad was shown today.
                        try {
                            // The daily show counter is stored as Counts JSON under
                            // sp_show_counts; an empty value, or a record whose time is not today,
                            // is replaced by a fresh Counts(), otherwise count grows by one, so a
                            // count of 3 saved today becomes 4. Parse and storage failures are
                            // swallowed and do not affect the displayed ad.
                            val string = SPUtils.getInstance().getString("sp_show_counts")
                            val instance: SPUtils
                            val json: String
                            if (TextUtils.isEmpty(string)) {
                                instance = SPUtils.getInstance()
                                json = GsonUtils.toJson(Counts())
                            } else {
                                val counts = GsonUtils.fromJson(string, Counts::class.java)
                                if (TimeUtils.isToday(counts.time)) {
                                    counts.count = counts.count + 1
                                    instance = SPUtils.getInstance()
                                    json = GsonUtils.toJson(counts)
                                } else {
                                    instance = SPUtils.getInstance()
                                    json = GsonUtils.toJson(Counts())
                                }
                            }
                            instance.put("sp_show_counts", json)
                        } catch (e: Exception) {
                        }
                    }
                    // The entry is removed whether or not an ad was displayed, so a null ad cannot
                    // block the cache.
                    AdPool.resultCache.removeAt(0)
                } else if (!AdLimiter.isLimitReached()) {
                    if (!AdPool.resultAds.isNullOrEmpty()) {
                        if (AdPool.resultCache.isEmpty()) {
                            if (!AdManager.resultLoading) {
                                // The flag is set before the call, so further onChanged events
                                // while it is true start no second load.
                                AdManager.resultLoading = true
                                AdLoader().loadAd(AdType.TYPE_RESULT, ResultAdDismissed.INSTANCE)
                            }
                        }
                    }
                }
                return
            }
            else -> {
                val startPage = target as StartActivity
                // adsReady is set before navigating, so the next screen can read it when it
                // starts.
                TowerApp.getInstance().adsReady = true
                // MainActivity is launched only when no instance is already in the stack; the
                // start page finishes either way.
                if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                    startPage.startActivity(Intent(startPage.activity, MainActivity::class.java))
                }
                startPage.finish()
                return
            }
        }
    }

    /**
     * Returns false with no side effects unless task.isSuccessful() holds.
     */
    override fun then(task: Task<ConfigContainer>): Boolean {
        // Runs after activation; the success path always returns true, including when the result
        // is null.
        val remoteConfig = target as FirebaseRemoteConfig
        if (task.isSuccessful) {
            // Clears the fetched cache, then deletes its file under the storage lock, before the
            // activated result is read.
            synchronized(remoteConfig.fetchedConfigsCache) { remoteConfig.fetchedConfigsCache.cachedContainerTask = Tasks.forResult(null) }
            val storage = remoteConfig.fetchedConfigsCache.storageClient
            // The fetched-config file is deleted while holding the storage client's lock, so no
            // other holder of that lock can access it at the same time.
            synchronized(storage) { storage.context.deleteFile(storage.fileName) }
            // A null result is only logged; the method still returns true.
            if (task.result == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Activated configs written to disk are null."
                )
            } else {
                val experimentsJson: JSONArray = (task.result as ConfigContainer).abtExperiments
                // Experiments are forwarded only when firebaseAbt is set; JSON and AbtException failures are
                // logged, not rethrown.
                if (remoteConfig.firebaseAbt != null) {
                    try {
                        // Converts the experiments array into a list of string maps, which then
                        // replaces all experiments held by firebaseAbt.
                        val experiments: List<Map<String, String>> = FirebaseRemoteConfig.toExperimentInfoMaps(experimentsJson)
                        remoteConfig.firebaseAbt?.replaceAllExperiments(experiments)
                    } catch (e: JSONException) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not parse ABT experiments from the JSON response.",
                            e
                        )
                    } catch (e: AbtException) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            "Could not update ABT experiments.",
                            e
                        )
                    }
                }
            }
            return true
        }
        return false
    }
}
