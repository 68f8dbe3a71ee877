/*
 * Robolectric tests for the screens reached from the main screen: the server picker, settings and
 * privacy. Each test resets the app and starts MainActivity through TestApp. Picker tests click a
 * button, take the intent started for result, build SelectServerActivity from it and hand its
 * result back to the main screen with receiveResult. Connected cases start the service with fixed
 * values first. Ad and dialog checks read AdPool, AdLimiter and the latest MaterialDialog.
 */
package com.mileno.speedfast

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ad.AdLimiter
import app.ad.AdPool
import app.melterix.ServerUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService.State
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.PrivacyActivity
import com.mileno.speedfast.ui.SelectServerActivity
import com.mileno.speedfast.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 10 to 12: the server picker, settings and privacy screens, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun setUp() = TestApp.reset()

    /** Clicks the button, checks request 101 and opens the picker it asked for. */
    private fun openPicker(main: MainActivity, button: View): Pair<SelectServerActivity, Intent> {
        button.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        val picker = Robolectric.buildActivity(SelectServerActivity::class.java, started.intent).setup().get()
        // A RecyclerView binds rows only after measure and layout. A 4000 px tall layout gives
        // room for every row, so row() can find each view holder.
        picker.binding.list.run { measure(0, 0); layout(0, 0, 480, 4000) }
        return picker to started.intent
    }

    /**
     * !! fails the test if the row at that position was never laid out.
     */
    private fun row(picker: SelectServerActivity, i: Int) = picker.binding.list.findViewHolderForAdapterPosition(i)!!.itemView

    private fun returnTo(main: MainActivity, picker: SelectServerActivity, intent: Intent) {
        assertTrue(picker.isFinishing)
        // The picker must have finished; its result code and intent are delivered to the main
        // screen as the answer to the intent it started.
        shadowOf(main).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** utilcode's toast shows its text in a view of its own. */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Starts the service with fixed values and idles so the main screen sees the connected state
     * before the picker opens.
     */
    private fun connected(): MainActivity {
        val main = TestApp.startMain()
        Core.startService("host.example", 1, "m", "p")
        TestApp.idle(100)
        assertTrue(MainActivity.isConnected())
        return main
    }

    @Test
    fun pickerListsServersAndATapSelectsOneForTheMainScreen() {
        val main = TestApp.startMain()
        val (picker, intent) = openPicker(main, main.binding.selectServerLayout)
        assertEquals(ServerUtils.servers.size, picker.binding.list.adapter!!.itemCount)
        assertEquals("Smart Server", row(picker, 0).findViewById<TextView>(R.id.tvName).text.toString())
        // Only the selected row shows its mark; the others are INVISIBLE, which keeps their space.
        assertEquals(View.VISIBLE, row(picker, 0).findViewById<View>(R.id.ivSelect).visibility)
        assertEquals(View.INVISIBLE, row(picker, 2).findViewById<View>(R.id.ivSelect).visibility)
        val flag = row(picker, 2).findViewById<ImageView>(R.id.ivFlag).drawable
        assertEquals(R.drawable.ic_germany, shadowOf(flag).createdFromResId)

        row(picker, 2).performClick()
        // Exactly one entry stays selected, and a manual pick turns automatic choice off.
        assertEquals(listOf(false, false, true, false, false), ServerUtils.servers.map { it.select })
        assertFalse(ServerUtils.autoSelect)
        returnTo(main, picker, intent)
        assertEquals(ServerUtils.servers[2].itemName, main.binding.tvServer.text.toString())
        assertEquals(R.drawable.ic_germany, shadowOf(main.binding.ivServer.drawable).createdFromResId)
    }

    @Test
    fun pickerPreloadsTheBackAdShowsItOnBackAndCloses() {
        val main = TestApp.startMain()
        val (picker, _) = openPicker(main, main.binding.btnServersBottom)
        TestApp.idle(100)
        // Opening the picker preloads one back ad. Back then shows that ad instead of finishing,
        // and the picker closes only after the idle, with the cache emptied.
        assertEquals(1, AdPool.backCache.size)
        picker.onBackPressed()
        assertFalse(picker.isFinishing)
        TestApp.idle(100)
        assertTrue(picker.isFinishing)
        assertTrue(AdPool.backCache.isEmpty())

        AdLimiter.showLimit = 0 // a zero limit counts as reached: no preload
        val (plain, _) = openPicker(main, main.binding.selectServerLayout)
        TestApp.idle(100)
        assertTrue(AdPool.backCache.isEmpty())
        plain.binding.btnClose.performClick()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun whileConnectedAnotherServerAsksFirstCancelKeepsOkDisconnects() {
        val main = connected()
        val (picker, intent) = openPicker(main, main.binding.selectServerLayout)
        // A different row while connected asks for confirmation first; the negative button keeps
        // both the old selection and the open picker.
        row(picker, 1).performClick()
        val ask = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Please confirm whether to disconnect the connection",
            ask.findViewById<TextView>(R.id.md_text_message).text.toString())
        ask.findViewById<View>(R.id.md_button_negative).performClick()
        assertFalse(ask.isShowing || picker.isFinishing)
        assertTrue(ServerUtils.servers[0].select && !ServerUtils.servers[1].select)

        row(picker, 1).performClick()
        // The positive button moves the selection and closes the picker, and the main screen then
        // stops the service and shows the new server.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.md_button_positive).performClick()
        assertTrue(ServerUtils.servers[1].select && !ServerUtils.servers[0].select)
        returnTo(main, picker, intent)
        TestApp.idle(100)
        assertEquals(State.Stopped, Core.state)
        assertEquals(ServerUtils.servers[1].itemName, main.binding.tvServer.text.toString())
    }

    @Test
    fun tappingTheSelectedServerWhileConnectedReturnsWithoutAskingOrDisconnecting() {
        val main = connected()
        val (picker, intent) = openPicker(main, main.binding.selectServerLayout)
        row(picker, 0).performClick()
        assertNull(ShadowDialog.getLatestDialog())
        // The extra defaults to true when absent, so reading false proves the picker set it to
        // false.
        assertFalse(shadowOf(picker).resultIntent.getBooleanExtra("serverChange", true))
        returnTo(main, picker, intent)
        TestApp.idle(100)
        assertTrue(MainActivity.isConnected())
    }

    @Test
    fun settingsMailsPrivacyStoreShareAndClose() {
        val main = TestApp.startMain()
        main.binding.btnSettings.performClick()
        val settings = TestApp.next(main, SettingsActivity::class.java)
        settings.binding.btnContact.performClick()
        val mail = shadowOf(settings).nextStartedActivity
        // Contact starts a SENDTO intent with a mailto address.
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@contact.example", mail.action to mail.dataString)
        settings.binding.btnPrivacy.performClick()
        TestApp.next(settings, PrivacyActivity::class.java)
        settings.binding.btnUpdate.performClick()
        val store = shadowOf(settings).nextStartedActivity
        assertEquals("market://details?id=com.mileno.speedfast", store.dataString)
        settings.binding.btnShare.performClick()
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        assertEquals("https://play.google.com/store/apps/details?id=com.mileno.speedfast", share.getStringExtra(Intent.EXTRA_TEXT))
        settings.binding.btnClose.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun settingsWithoutMailAppOrStoreToastsInstead() {
        val main = TestApp.startMain()
        main.binding.btnSettings.performClick()
        val settings = TestApp.next(main, SettingsActivity::class.java)
        // With activity checking on, starting an intent that nothing resolves throws, so each
        // button falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        settings.binding.btnContact.performClick()
        TestApp.idle(10)
        assertEquals("Contact us by email: support@contact.example", toast())
        settings.binding.btnUpdate.performClick()
        TestApp.idle(10)
        assertEquals("No Google Play Store", toast())
    }

    @Test
    fun privacyLoadsThePolicyAndBackCloses() {
        val main = TestApp.startMain()
        main.binding.btnSettings.performClick()
        val settings = TestApp.next(main, SettingsActivity::class.java)
        settings.binding.btnPrivacy.performClick()
        val privacy = TestApp.next(settings, PrivacyActivity::class.java)
        // The privacy screen's WebView must have loaded the fixed policy page.
        assertEquals("https://policy-site.example/privacy", shadowOf(privacy.binding.webview).lastLoadedUrl)
        privacy.binding.btnBack.performClick()
        assertTrue(privacy.isFinishing)
    }
}
