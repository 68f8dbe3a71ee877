/*
 * Robolectric tests for two app-wide behaviours. First, coming back to the foreground after the
 * app's background job has run sends the next screen through StartActivity. Second, the ANR
 * detector writes one report per distinct main-thread stack into the app's files. Both tests drive
 * the shared TowerApp instance, which TestApp.reset clears before each test. ErrorStateShadow
 * replaces ActivityManager so the ANR test can hand back chosen ProcessErrorStateInfo lists. It
 * does so first to the detector's own executor, then to direct checkAnr calls on a second
 * ActivityManager.
 */
package com.mileno.speedfast

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.content.res.Configuration
import android.os.Process
import androidx.startup.InitializationProvider
import anr.AnrDetector
import crash.CrashShield
import com.google.android.gms.ads.AdActivity
import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.StartActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivityManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BackgroundAnrTest.ErrorStateShadow::class])
class BackgroundAnrTest {
    /** ShadowActivityManager has no setter for the processes in error state. */
    @Implements(ActivityManager::class)
    class ErrorStateShadow : ShadowActivityManager() {
        /**
         * Returned as it stands by the shadowed getProcessesInErrorState, so a null list or a list
         * holding null can be fed to the detector.
         */
        var infos: List<ProcessErrorStateInfo?>? = null
        @Implementation
        protected fun getProcessesInErrorState() = infos
    }

    /**
     * A getter, so each read calls getInstance again and sees the instance left by the latest
     * reset.
     */
    private val app get() = TowerApp.getInstance()

    @Before
    fun setUp() = TestApp.reset()

    /**
     * Takes the next started intent off the activity's shadow queue, so each call consumes one
     * intent.
     */
    private fun next(c: ActivityController<*>) = shadowOf(c.get()).nextStartedActivity

    /** Stops the screens and waits, in real time, for the app's 3 s background job. */
    private fun background(vararg cs: ActivityController<*>) {
        // Every given screen must stop before the app can count as in the background.
        cs.forEach { it.pause().stop() }
        TestApp.idle(1000)
        assertFalse(app.inForeground)
        // stopJob!! fails the test if going to the background started no job; withTimeout throws
        // after 10 s of real time rather than letting the test hang.
        runBlocking { withTimeout(10000) { app.stopJob!!.join() } }
    }

    @Test
    fun afterThreeSecondsInTheBackgroundTheNextScreenGoesThroughTheSplash() {
        // Android creates the providers the manifest declares at process start; Robolectric does not.
        // Only one test in this class's sandbox may: AppInitializer starts the process lifecycle once.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // A cold launch; the 1.5 s idle lets StartActivity start MainActivity, whose intent
        // next(first) then reads.
        val first = Robolectric.buildActivity(StartActivity::class.java).setup()
        TestApp.idle(1500)
        val main = Robolectric.buildActivity(MainActivity::class.java, next(first)).setup()
        // A first stop and restart with no wait: joining stopJob waits until the job has ended, by
        // running out or by being cancelled on resume, so pendingRestart is read after it settles
        // and must stay false.
        first.pause().stop().destroy()
        main.pause().stop()
        main.restart().resume()
        runBlocking { app.stopJob!!.join() }
        assertFalse(app.pendingRestart)
        // This time the screens stay in the background until the job has finished, so the resume
        // below must route through StartActivity.
        background(main)
        main.restart().resume()
        assertTrue(app.inForeground)
        val intent = next(main)
        assertEquals(StartActivity::class.java.name, intent.component!!.className)
        // The splash and an ad screen are backgrounded together with main, and both must finish
        // when the app goes to the background.
        val splash = Robolectric.buildActivity(StartActivity::class.java, intent).setup()
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup()
        background(main, splash, ad)
        assertTrue(splash.get().isFinishing && ad.get().isFinishing)
        // A launcher start after that background period: once started and idled, the controller
        // holds a different StartActivity object than the one create() built.
        val launched = Robolectric.buildActivity(StartActivity::class.java).create()
        val old = launched.get()
        launched.start()
        TestApp.idle(0)
        assertNotSame(old, launched.get())
    }

    @Test
    fun anrOfTheAppSavesOneReportPerMainThreadStack() {
        // Reports are counted as the entries of files/anr; a directory that does not exist yet
        // counts as 0.
        val dir = File(app.filesDir, "anr")
        fun reports() = dir.list()?.size ?: 0
        fun info(condition: Int, uid: Int) = ProcessErrorStateInfo().also { it.condition = condition; it.uid = uid }
        val own = info(ProcessErrorStateInfo.NOT_RESPONDING, Process.myUid())
        // Cleared so the first stack the detector sees differs from the last one recorded and
        // yields a report.
        AnrDetector.lastStackTrace = ""
        // The app's executor runs the check.
        val appAm = Shadow.extract<ErrorStateShadow>(app.getSystemService(ActivityManager::class.java))
        appAm.infos = listOf(own)
        // Polls for up to 10 s of real time until the executor's periodic check has written its
        // first report.
        val end = System.currentTimeMillis() + 10000
        while (reports() == 0 && System.currentTimeMillis() < end) Thread.sleep(50)
        // With null infos, further checks find nothing. Waiting on an empty task on the same
        // executor lets the count be read after that task has run.
        appAm.infos = null
        AnrDetector.scheduledExecutor.submit {}.get()
        val n = reports()
        assertTrue(n > 0)
        // The branches, on an ActivityManager of its own that the executor does not see.
        val am = app.createConfigurationContext(Configuration()).getSystemService(ActivityManager::class.java)!!
        val shadow = Shadow.extract<ErrorStateShadow>(am)
        // Neither case gives a report: the ANR belongs to another uid, and the own-uid entry is a
        // crash, not NOT_RESPONDING.
        shadow.infos = listOf(info(ProcessErrorStateInfo.NOT_RESPONDING, Process.myUid() + 1),
            info(ProcessErrorStateInfo.CRASHED, Process.myUid()))
        AnrDetector.checkAnr(am)
        assertEquals(n, reports())
        // These calls run on the test thread, which Robolectric treats as the main thread, so the
        // recorded stack is this method's. Both calls in repeat share one stack and give one
        // report. The call below comes from another line, so it gives a new stack and a second
        // report, n + 2.
        shadow.infos = listOf(own)
        repeat(2) { AnrDetector.checkAnr(am) }
        Thread.sleep(2) // reports are named by the millisecond
        AnrDetector.checkAnr(am)
        assertEquals(n + 2, reports())
        // A null entry makes the check fail; CrashShield then records AnrDetector as crashing.
        shadow.infos = listOf(null)
        AnrDetector.checkAnr(am)
        assertTrue(CrashShield.isCrashing(AnrDetector::class.java))
        // Once AnrDetector is marked as crashing, an own-uid ANR writes no further report, and the
        // count stays at n + 2.
        shadow.infos = listOf(own)
        AnrDetector.checkAnr(am)
        assertEquals(n + 2, reports())
    }
}
