/*
 * Robolectric tests of how ads are loaded into AdPool's per-placement caches, shown on the splash,
 * main and result screens, and limited by daily show and click counts stored as JSON Counts in
 * SPUtils. MobileAds.failingAdUnitIds picks the ad unit ids whose loads fail, and loaded ads carry
 * texts built from their id, such as "Headline h1". Time moves only through TestApp.idle; with the
 * choreographer paused, frames steps it 16 ms at a time, so each delay is reached by counting
 * frames.
 */
package com.mileno.speedfast

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.AdLoader
import app.ad.AdManager
import app.ad.AdPool
import app.ad.AdShowListener
import app.ad.CountingAdListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.mileno.speedfast.bean.AdItem
import com.mileno.speedfast.bean.AdJsonConfig
import com.mileno.speedfast.bean.AdType
import com.mileno.speedfast.bean.Counts
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.ResultActivity
import com.mileno.speedfast.ui.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() {
        TestApp.reset()
        // AdManager is a singleton, so screen callbacks registered in an earlier test would
        // otherwise still be set.
        AdManager.homeCallback = null; AdManager.resultCallback = null
    }

    private fun ad(id: String, prior: Int, format: String = "interstitial") = AdItem("admob", prior, format, id)

    /**
     * By default 40 shows and 5 clicks a day are allowed; the list after connect is always left
     * empty.
     */
    private fun cfg(show: Int = 40, click: Int = 5, start: List<AdItem> = listOf(), connect: List<AdItem> = listOf(),
                    home: List<AdItem> = listOf(), result: List<AdItem> = listOf()) =
        AdJsonConfig(show, click, start, connect, listOf(), home, result)

    /**
     * With nothing stored the string is empty, so tests that expect no record check getString
     * directly.
     */
    private fun count(key: String) = GsonUtils.fromJson(SPUtils.getInstance().getString(key), Counts::class.java)

    /**
     * The first start's remote config fetch writes its ad config into AdPool once it settles; the user backs out of
     * the main screen and opens the app again in the same process, whose splash finds [c] in AdPool and fetches nothing.
     */
    private fun relaunch(c: AdJsonConfig): StartActivity {
        ShadowChoreographer.setPaused(true)
        val first = Robolectric.buildActivity(MainActivity::class.java, handover(Robolectric.buildActivity(StartActivity::class.java).setup().get()))
        // Backing out and then destroying the first main screen ends that launch before the second
        // splash starts.
        first.setup().get().onBackPressed()
        first.pause().stop().destroy()
        AdPool.updateConfig(c)
        return Robolectric.buildActivity(StartActivity::class.java).setup().get()
    }

    /** With the choreographer paused, bars run with the clock (not every frame at once to their end), a frame per step. */
    private fun frames(ms: Long) = repeat((ms / 16).toInt()) { TestApp.idle(16) }

    /**
     * Returns the intent the finished splash started, after checking that it opens MainActivity.
     * The default 1500 ms runs 93 frames, or 1488 ms, since frames drops the remainder.
     */
    private fun handover(splash: StartActivity, ms: Long = 1500): Intent {
        frames(ms)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    private fun mainAfter(splash: StartActivity, ms: Long = 1500) =
        Robolectric.buildActivity(MainActivity::class.java, handover(splash, ms)).setup().get()

    /**
     * An empty group makes this cast fail, so tests that expect no ad read childCount instead.
     */
    private fun shownAd(group: FrameLayout) = group.getChildAt(0) as NativeAdView

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Stamped 24 hours before now, to stand for a count from an earlier day.
     */
    private fun yesterday(count: Int) = Counts(System.currentTimeMillis() - 24 * 3600 * 1000L, count)

    /**
     * frames(200) runs 12 frames, or 192 ms: the start ad is cached but nothing has started yet.
     * After handover the ad has been shown, which empties the cache and counts one show.
     */
    @Test
    fun startAdLoadsAtTheSplashShowsWhenTheBarRunsOutThenTheMainScreenOpens() {
        val splash = relaunch(cfg(start = listOf(ad("s1", 1))))
        frames(200)
        assertEquals(1, AdPool.startCache.size)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        mainAfter(splash)
        assertEquals(100f, splash.binding.progressBar.progress, 0f)
        assertTrue(AdPool.startCache.isEmpty())
        assertEquals(1, count("sp_show_counts").count)
    }

    /**
     * With s1 failing, nothing is cached or shown, so no show record is written; the splash still
     * hands over within 1488 ms.
     */
    @Test
    fun withoutAStartAdTheMainScreenOpensAllTheSame() {
        MobileAds.failingAdUnitIds.add("s1")
        mainAfter(relaunch(cfg(start = listOf(ad("s1", 1)))))
        assertTrue(AdPool.startCache.isEmpty())
        assertFalse(AdManager.backLoading)
        assertTrue(SPUtils.getInstance().getString("sp_show_counts").isEmpty())
    }

    /**
     * The home ad cached at the splash waits in the cache. 20 frames, or 320 ms, pass the 300 ms
     * delay; then its texts and icon fill the view and the cache empties.
     */
    @Test
    fun cachedHomeAdFillsTheMainScreen300MsAfterResumeAndLeavesTheCache() {
        val main = mainAfter(relaunch(cfg(home = listOf(ad("h1", 1, "native")))), 10_500) // no start ad: the bar's 10 s
        assertEquals(1, AdPool.homeCache.size)
        frames(320)
        val v = shownAd(main.binding.adGroup)
        assertEquals("Headline h1", (v.headlineView as TextView).text.toString())
        assertEquals("Body h1", (v.bodyView as TextView).text.toString())
        assertEquals("Open h1", (v.callToActionView as TextView).text.toString())
        assertEquals(View.VISIBLE, v.iconView.visibility)
        assertTrue(AdPool.homeCache.isEmpty())
    }

    /**
     * A home load that finishes while the screen is up is shown within two frames, with no further
     * resume.
     */
    @Test
    fun homeAdThatFinishesLoadingLaterIsShownToo() {
        val main = mainAfter(relaunch(cfg()), 10_500)
        frames(320)
        assertEquals(0, main.binding.adGroup.childCount)
        AdPool.updateConfig(cfg(home = listOf(ad("h2", 1, "native"))))
        AdManager.INSTANCE.preloadHomeAd()
        frames(32)
        assertEquals("Headline h2", (shownAd(main.binding.adGroup).headlineView as TextView).text.toString())
    }

    /**
     * The splash's home load fails; once failures are cleared, the main screen loads h1 itself and
     * shows it within 22 frames, or 352 ms.
     */
    @Test
    fun mainScreenLoadsItsOwnHomeAdWhenTheSplashsLoadFailed() {
        MobileAds.failingAdUnitIds.add("h1")
        val main = mainAfter(relaunch(cfg(home = listOf(ad("h1", 1, "native")))), 10_500)
        assertTrue(AdPool.homeCache.isEmpty())
        MobileAds.failingAdUnitIds.clear()
        frames(352)
        assertEquals("Headline h1", (shownAd(main.binding.adGroup).headlineView as TextView).text.toString())
    }

    /**
     * The second result screen finds the cache empty, so it starts its own load and shows r1 two
     * frames later, the second counted show.
     */
    @Test
    fun resultScreenShowsTheCachedResultAdAndCountsItOrLoadsOne() {
        val main = mainAfter(relaunch(cfg(result = listOf(ad("r1", 1, "native")))), 10_500)
        val result = Robolectric.buildActivity(ResultActivity::class.java, Intent(main, ResultActivity::class.java)).setup().get()
        val v = shownAd(result.binding.adGroup)
        assertEquals("Headline r1", (v.headlineView as TextView).text.toString())
        assertTrue(v.mediaView is MediaView)
        assertTrue(AdPool.resultCache.isEmpty())
        assertEquals(1, count("sp_show_counts").count)
        val next = Robolectric.buildActivity(ResultActivity::class.java, Intent(main, ResultActivity::class.java)).setup().get()
        assertTrue(AdManager.resultLoading)
        frames(32)
        assertEquals("Headline r1", (shownAd(next.binding.adGroup).headlineView as TextView).text.toString())
        assertEquals(2, count("sp_show_counts").count)
    }

    /**
     * The prior 3 and prior 2 units fail, so start ends on o2 and home on n2, each chain answering
     * true once, and a fresh AdLoader per call still fills AdPool. When every unit fails, each
     * chain answers false once and the earlier entries stay.
     */
    @Test
    fun loadFallsBackAcrossFormatsAndAnswersOnceAfterTheLastFailure() {
        AdPool.updateConfig(cfg(start = listOf(ad("o1", 3, "open"), ad("i1", 2), ad("o2", 1, "open")),
            home = listOf(ad("n1", 2, "native"), ad("n2", 1, "native"))))
        MobileAds.failingAdUnitIds.addAll(listOf("o1", "i1", "n1"))
        val answers = mutableListOf<Boolean>()
        AdLoader().loadAd(AdType.TYPE_START) { answers += it }
        AdLoader().loadAd(AdType.TYPE_HOME) { answers += it }
        TestApp.idle(10)
        assertEquals(listOf(true, true), answers)
        assertEquals(listOf(1 to "open"), AdPool.startCache.map { it.prior to it.format })
        assertEquals(listOf(1 to "native"), AdPool.homeCache.map { it.prior to it.format })
        MobileAds.failingAdUnitIds.addAll(listOf("o2", "n2"))
        AdLoader().loadAd(AdType.TYPE_START) { answers += it }
        AdLoader().loadAd(AdType.TYPE_HOME) { answers += it }
        TestApp.idle(10)
        assertEquals(listOf(true, true, false, false), answers)
        assertEquals(1 to 1, AdPool.startCache.size to AdPool.homeCache.size)
    }

    /**
     * The prior-3 units fail first, so 1 is cached. With nothing failing, the next load adds 3
     * although config lists it second, so loads begin at the highest prior and the cache reads [3,
     * 1]. showAd takes entry 0, leaving [1].
     */
    @Test
    fun eachLoaderCachesHighestPriorFirstAndShowAdTakesTheFirst() {
        AdPool.updateConfig(cfg(start = listOf(ad("i1", 1), ad("i3", 3)), connect = listOf(ad("o1", 1, "open"), ad("o3", 3, "open")),
            home = listOf(ad("n1", 1, "native"), ad("n3", 3, "native"))))
        val types = listOf(AdType.TYPE_START, AdType.TYPE_CONNECT, AdType.TYPE_HOME)
        MobileAds.failingAdUnitIds.addAll(listOf("i3", "o3", "n3"))
        types.forEach { AdLoader().loadAd(it, null) }
        TestApp.idle(10)
        MobileAds.failingAdUnitIds.clear()
        types.forEach { AdLoader().loadAd(it, null) }
        TestApp.idle(10)
        types.forEach { assertEquals(listOf(3, 1), AdLoader().getCachedAds(it).map { c -> c.prior }) }
        val shown = AdPool.startCache[0]
        AdManager.INSTANCE.showAd(activity(), AdType.TYPE_START, null)
        TestApp.idle(10)
        assertEquals(listOf(1), AdPool.startCache.map { it.prior })
        assertFalse(AdPool.startCache.contains(shown))
    }

    /**
     * Each preload is called twice, yet only one ad per placement is cached. The flags clear once
     * a load ends, including after the failing loads of the second half.
     */
    @Test
    fun onePreloadPerPlacementAtATimeUntilItsLoadEnds() {
        AdPool.updateConfig(cfg(connect = listOf(ad("c1", 1)), home = listOf(ad("h1", 1, "native")), result = listOf(ad("r1", 1, "native"))))
        val caches = listOf(AdPool.connectCache, AdPool.homeCache, AdPool.resultCache)
        repeat(2) {
            AdManager.preloadConnectAd(AdManager.INSTANCE, null, 1)
            AdManager.INSTANCE.preloadHomeAd(); AdManager.INSTANCE.preloadResultAd()
        }
        assertTrue(AdManager.connectLoading && AdManager.homeLoading && AdManager.resultLoading)
        TestApp.idle(10)
        assertEquals(listOf(1, 1, 1), caches.map { it.size })
        assertFalse(AdManager.connectLoading || AdManager.homeLoading || AdManager.resultLoading)
        caches.forEach { it.clear() }
        MobileAds.failingAdUnitIds.addAll(listOf("c1", "h1", "r1"))
        AdManager.preloadConnectAd(AdManager.INSTANCE, null, 1)
        AdManager.INSTANCE.preloadHomeAd(); AdManager.INSTANCE.preloadResultAd()
        TestApp.idle(10)
        assertFalse(AdManager.connectLoading || AdManager.homeLoading || AdManager.resultLoading)
    }

    /**
     * A show or click limit of 0 stops loads, as does a count reaching its limit today (3 of 3
     * shows, 2 of 2 clicks). 2 of 3 shows does not, nor do yesterday's counts of 9.
     */
    @Test
    fun limitsOfZeroOrReachedTodayStopAllLoadsAndYesterdaysRecordDoesNot() {
        // Clears stored records, writes the given ones, and reports whether preloadHomeAd left
        // homeLoading false.
        fun stopped(show: Int, click: Int, shows: Counts?, clicks: Counts?): Boolean {
            SPUtils.getInstance().clear()
            shows?.let { SPUtils.getInstance().put("sp_show_counts", GsonUtils.toJson(it)) }
            clicks?.let { SPUtils.getInstance().put("sp_click_counts", GsonUtils.toJson(it)) }
            AdPool.updateConfig(cfg(show, click, home = listOf(ad("h1", 1, "native"))))
            AdManager.INSTANCE.preloadHomeAd()
            // also returns the flag as read and then resets it, so one case's load cannot leak
            // into the next.
            return !AdManager.homeLoading.also { AdManager.homeLoading = false }
        }
        assertTrue(stopped(0, 5, null, null))
        assertTrue(stopped(40, 0, null, null))
        assertTrue(stopped(3, 5, Counts(System.currentTimeMillis(), 3), null))
        assertTrue(stopped(40, 2, null, Counts(System.currentTimeMillis(), 2)))
        assertFalse(stopped(3, 5, Counts(System.currentTimeMillis(), 2), null))
        assertFalse(stopped(3, 2, yesterday(9), yesterday(9)))
    }

    /**
     * Two shows use up the two cached s1 ads, each dismissing once. Clicks and impressions
     * reported straight to the listeners join the same daily records, giving 2 clicks and 3 shows.
     * Once both records are dated yesterday, the next impression and click restart each count at
     * 1, stamped today.
     */
    @Test
    fun showsAndClicksAreCountedPerDayAndAnEarlierDayStartsAgainAtOne() {
        var dismissed = 0
        AdPool.updateConfig(cfg(start = listOf(ad("s1", 1))))
        repeat(2) { AdLoader().loadAd(AdType.TYPE_START, null) }
        TestApp.idle(10)
        val a = activity()
        repeat(2) { AdManager.INSTANCE.showAd(a, AdType.TYPE_START) { dismissed++ }; TestApp.idle(10) }
        assertEquals(2, dismissed)
        assertTrue(AdPool.startCache.isEmpty())
        assertEquals(2, count("sp_show_counts").count)
        val listener = AdShowListener(null, AdType.TYPE_START, AdPool.startCache, null)
        val native = CountingAdListener(AdType.TYPE_HOME, "h1", 1, 0, listOf(), AdLoader(), null)
        listener.onAdClicked(); native.onAdClicked(); native.onAdImpression()
        assertEquals(2, count("sp_click_counts").count)
        assertEquals(3, count("sp_show_counts").count)
        listOf("sp_show_counts", "sp_click_counts").forEach { SPUtils.getInstance().put(it, GsonUtils.toJson(yesterday(9))) }
        listener.onAdImpression(); native.onAdClicked()
        assertEquals(1 to 1, count("sp_show_counts").count to count("sp_click_counts").count)
        assertTrue(TimeUtils.isToday(count("sp_show_counts").time))
    }
}
