/*
 * Robolectric test that starts the splash from a reset state and checks that 1.5 s of main-looper
 * time fills its progress bar, finishes it and opens the main screen. The main screen must show
 * the smart server, which must also be the first and selected entry of the server list.
 */
package com.mileno.speedfast

import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.StartActivity
import app.melterix.ServerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun splashRunsItsBarToFullThenHandsOverToTheMainScreen() {
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        TestApp.idle(1500)
        assertEquals(100f, splash.binding.progressBar.progress, 0f)
        assertTrue(splash.isFinishing)
        val main = TestApp.next(splash, MainActivity::class.java)
        assertEquals("Smart Server", main.binding.tvServer.text.toString())
        assertTrue(ServerUtils.servers[0].select && ServerUtils.servers[0].itemName == "Smart Server")
    }
}
