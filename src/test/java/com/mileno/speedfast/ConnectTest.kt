/*
 * Robolectric tests for the main screen's connect and disconnect flow, the result screen, server
 * choice on automatic entry and the helpers behind the time text. Each test resets the app and
 * starts MainActivity through TestApp, with VPN permission already granted and Lottie running its
 * work inline. The choreographer is paused, so the progress animator and Lottie advance only as
 * tap and idle step the clock in 100 ms slices. Assertions then read the binding, the Core fields,
 * MainActivity.connectionState and the next started activity.
 */
package com.mileno.speedfast

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import app.ad.AdPool
import app.melterix.AdTimestamps
import app.melterix.ServerUtils
import app.melterix.TimeCounter
import app.melterix.TimeStringFlow
import com.airbnb.lottie.LottieTask
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.ResultActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService
import viewmodel.ConnectCoroutine
import java.util.concurrent.Executor

/** Jobs 6, 7 and 8: connect, disconnect and the result screen, from the main screen with the VPN stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * Built anew in setUp for every test.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestApp.reset()
        // Lottie prepares its work on this executor; running each task at once on the calling
        // thread has it done before any assertion.
        LottieTask.EXECUTOR = Executor { it.run() }
        // A null prepare result means VPN permission is already held, so a tap connects without
        // asking first.
        ShadowVpnService.setPrepareResult(null)
        main = TestApp.startMain()
        // Frames only as the test moves the clock (else a running animator moves it to its end).
        ShadowChoreographer.setPaused(true)
        // Robolectric leaves the window hidden, so Lottie's drawable would never play.
        main.binding.connectingAnimation.drawable.setVisible(true, false)
    }

    /**
     * Clicks the connect button, then advances the clock by ms in 100 ms steps.
     */
    private fun tap(ms: Long) {
        main.binding.connectButton.performClick()
        idle(ms)
    }

    /**
     * Only whole 100 ms steps run: 450 gives 4 steps, 400 ms, and any value under 100, such as
     * tap(0), runs none.
     */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) { TestApp.idle(100) }

    /**
     * Consumes the next started intent, checks that it targets ResultActivity and builds that
     * screen; returns null when nothing was started.
     */
    private fun nextResult(): Activity? = shadowOf(main).nextStartedActivity?.let {
        assertEquals(ResultActivity::class.java.name, it.component!!.className)
        Robolectric.buildActivity(ResultActivity::class.java, it).setup().get()
    }

    @Test
    fun connectHandsTheServerOverShowsTheCachedAdThenTheResultTimeAndRates() {
        // Automatic choice is turned off and only the third entry is selected, so the values
        // handed to Core can only come from that server.
        ServerUtils.autoSelect = false
        ServerUtils.servers.forEach { it.select = false }
        val server = ServerUtils.servers[2].apply { select = true }
        tap(0)
        val b = main.binding
        assertFalse(b.connectButton.isEnabled)
        assertTrue(b.connectingAnimation.isAnimating)
        // The connect animator runs 8.2 s; the disconnect animator in the next test runs 7.2 s.
        assertEquals(8200L, main.progressAnimator!!.duration)
        idle(500)
        assertEquals(listOf(server.host, server.remotePort, server.method, server.password), listOf(Core.host, Core.remotePort, Core.method, Core.password))
        // Long before the timer's end: the connect ad the tap preloaded was shown, then the result screen.
        assertTrue(nextResult() is ResultActivity)
        assertTrue(b.connectButton.isEnabled && b.connectedStatusView.visibility == View.VISIBLE && b.connectedInfoView.visibility == View.VISIBLE)
        assertEquals(100f, b.connectProgress.progress, 0f)

        // After 500 bytes sent and 2000 received during a 500 ms step, the shown rates are the
        // per-second figures, 1000 and 4000 bytes.
        ShadowTrafficStats.setTotalTxBytes(500); ShadowTrafficStats.setTotalRxBytes(2000)
        idle(500)
        assertEquals(Formatter.formatFileSize(main, 1000) + "/s", b.uploadSpeedText.text.toString())
        assertEquals(Formatter.formatFileSize(main, 4000) + "/s", b.downloadSpeedText.text.toString())

        val first = b.timeText.text.toString()
        assertTrue(first, first.startsWith("00:00:0"))
        // Waits up to 100 times 50 ms of real time for the clock text to change. Plain string
        // order works because the format has fixed-width digits.
        for (i in 1..100) if (b.timeText.text.toString() == first) { Thread.sleep(50); TestApp.idle(0) }
        assertTrue(b.timeText.text.toString() > first)
    }

    @Test
    fun disconnectStopsTheServiceDrainsTheBarAndResetsTimeAndRates() {
        // Connects first, then drops the connect result so that nextResult below sees only what
        // the disconnect starts.
        tap(500)
        shadowOf(main).clearNextStartedActivities()
        val b = main.binding
        tap(0)
        assertFalse(b.connectButton.isEnabled)
        assertEquals(7200L, main.progressAnimator!!.duration)
        idle(2000)
        assertEquals(BaseService.State.Stopped, MainActivity.connectionState)
        // Two of the 7.2 s have passed, so the bar must already have fallen from its full 100.
        assertTrue("${b.connectProgress.progress}", b.connectProgress.progress < 90f)
        // The connect ad may show only in the last 5 s.
        assertFalse(b.connectButton.isEnabled)
        // 2.4 s after the tap, well before the 7.2 s animator's end, the button is back, the text
        // fields are reset and the result screen has been started.
        assertNull(nextResult())
        idle(400)
        assertTrue(b.connectButton.isEnabled && b.connectedStatusView.visibility != View.VISIBLE && b.connectedInfoView.visibility != View.VISIBLE)
        assertEquals(listOf("00:00:00", "0 KB/s", "0 KB/s"), listOf(b.timeText, b.uploadSpeedText, b.downloadSpeedText).map { it.text.toString() })
        assertTrue(nextResult() is ResultActivity)
    }

    @Test
    fun resultScreenTellsConnectionOrDisconnectionAndBackClosesIt() {
        for ((text, bg) in listOf("Connection Succeed" to R.mipmap.bg_success_con, "Disconnection Succeed" to R.mipmap.bg_success_dis)) {
            // The first pass connects with a 500 ms wait; the second finds the app connected and
            // disconnects with a 2500 ms wait, which is long enough for that result to appear.
            tap(if (MainActivity.isConnected()) 2500 else 500)
            val result = nextResult() as ResultActivity
            assertEquals(text, result.binding.tvDes.text.toString())
            assertEquals(bg, shadowOf(result.binding.rootLayout.background).createdFromResId)
            result.binding.btnBack.performClick()
            assertTrue(result.isFinishing)
        }
    }

    @Test
    fun permissionNotYetGrantedAsksFirstAndConnectsOnceGranted() {
        // A non-null prepare intent means permission is missing, so the tap must first ask for it
        // with request 102 and leave the service idle.
        ShadowVpnService.setPrepareResult(android.content.Intent("android.net.vpn.PREPARE"))
        tap(100)
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(102, ask.requestCode)
        assertTrue(main.binding.connectButton.isEnabled)
        assertEquals(BaseService.State.Idle, Core.state)
        // RESULT_OK for that request carries on with the connect the tap began.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        idle(100)
        assertFalse(main.binding.connectButton.isEnabled)
        assertEquals(BaseService.State.Connected, Core.state)
    }

    @Test
    fun withoutACachedAdTheResultComesAtTheTimersEnd() {
        // With no cached connect ad, the result waits for the animator. 4100 of 8200 ms gives
        // about 50 %, and 8100 ms is still short of the end. Only after the further 200 ms has the
        // bar finished and the result been started.
        AdPool.connectAds.clear()
        tap(4100)
        assertEquals(50f, main.binding.connectProgress.progress, 5f)
        idle(4000)
        assertFalse(main.binding.connectButton.isEnabled)
        assertEquals(BaseService.State.Connected, MainActivity.connectionState)
        assertNull(nextResult())
        idle(200)
        assertTrue(main.binding.connectButton.isEnabled && main.binding.connectedStatusView.visibility == View.VISIBLE)
        assertTrue(nextResult() is ResultActivity)
    }

    @Test
    fun automaticEntryTakesASuperTaggedServerElseAnyServer() {
        // The first entry is left out; only the third of the rest carries superTag.
        val real = ServerUtils.servers.drop(1)
        real.forEachIndexed { i, s -> s.superTag = i == 2 }
        runBlocking { ConnectCoroutine(main).run() }
        assertEquals(real[2].host, Core.host)
        real.forEach { it.superTag = false }
        // With no tag set, 20 runs must pick more than one host, all of them from the non-first
        // entries.
        val hosts = (1..20).map { runBlocking { ConnectCoroutine(main).run() }; Core.host }.toSet()
        assertTrue(hosts.size > 1 && real.map { it.host }.containsAll(hosts))
    }

    @Test
    fun timeTextIsHoursMinutesSecondsSinceConnecting() = runBlocking {
        // Seconds become hours, minutes and seconds: 3661 is 1 h 1 min 1 s, giving 01:01:01.
        val texts = TimeStringFlow(flowOf(0L, 59L, 3661L, 86399L)).toList()
        assertEquals(listOf("00:00:00", "00:00:59", "01:01:01", "23:59:59"), texts)
        // 61.5 s ago gives 61: TimeCounter's first value counts whole seconds only.
        AdTimestamps.connectedAt = System.currentTimeMillis() - 61_500
        assertEquals(61L, flow(TimeCounter()).first())
    }
}
