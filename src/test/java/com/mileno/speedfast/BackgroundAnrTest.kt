package com.mileno.speedfast

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.content.res.Configuration
import android.os.Process
import androidx.startup.InitializationProvider
import anr.AnrDetector
import com.blankj.utilcode.util.UtilsFileProvider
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
        var infos: List<ProcessErrorStateInfo?>? = null
        @Implementation
        protected fun getProcessesInErrorState() = infos
    }

    private val app get() = TowerApp.getInstance()

    @Before
    fun setUp() = TestApp.reset()

    private fun next(c: ActivityController<*>) = shadowOf(c.get()).nextStartedActivity

    /** Stops the screens and waits, in real time, for the app's 3 s background job. */
    private fun background(vararg cs: ActivityController<*>) {
        cs.forEach { it.pause().stop() }
        TestApp.idle(1000)
        assertFalse(app.inForeground)
        runBlocking { withTimeout(6000) { app.stopJob!!.join() } }
    }

    @Test
    fun afterThreeSecondsInTheBackgroundTheNextScreenGoesThroughTheSplash() {
        // Android creates the providers the manifest declares at process start; Robolectric does not.
        // Only this test in the JVM may do so: AppInitializer starts the process lifecycle once.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        val first = Robolectric.buildActivity(StartActivity::class.java).setup()
        TestApp.idle(1500)
        val main = Robolectric.buildActivity(MainActivity::class.java, next(first)).setup()
        first.pause().stop().destroy()
        main.pause().stop()
        main.restart().resume()
        runBlocking { app.stopJob!!.join() }
        assertFalse(app.pendingRestart)
        background(main)
        main.restart().resume()
        assertTrue(app.inForeground)
        val intent = next(main)
        assertEquals(StartActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(StartActivity::class.java, intent).setup()
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup()
        background(main, splash, ad)
        assertTrue(splash.get().isFinishing && ad.get().isFinishing)
        val launched = Robolectric.buildActivity(StartActivity::class.java).create()
        val old = launched.get()
        launched.start()
        TestApp.idle(0)
        assertNotSame(old, launched.get())
    }
}
