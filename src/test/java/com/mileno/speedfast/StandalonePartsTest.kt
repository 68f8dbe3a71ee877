/*
 * Robolectric tests that call small app helpers directly with fixed inputs and compare the results
 * with hand-worked values, including edge cases such as empty ranges, a zero step, inverted bounds
 * and null keys. Every test starts from TestApp.reset, because the app keeps ads, servers and
 * settings in static state that lives on between tests in one process. Some tests wrap the code
 * under test, such as a counting FAB implementation or logging thread-context elements, so the
 * order and number of calls can be checked.
 */
package com.mileno.speedfast

import android.graphics.Rect
import app.fab.FabRotationListener
import app.fab.LollipopFabImpl
import app.flow.BlockFlow
import app.flow.EmptyCollector
import app.flow.FlowCollector
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.protobuf.ByteString
import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.bean.ServerItem
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import thread.context.noThreadElements
import thread.context.restoreThreadContext
import thread.context.updateThreadContext
import util.CoreUtilsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class StandalonePartsTest {
    /**
     * Clears ad pools, server choice, remote-config caches and preferences, so no test inherits
     * them from the one before.
     */
    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun coreUtils() {
        assertEquals(listOf(5, 4, 3), CoreUtilsKt.downTo(5, 3).toList())
        // From 9 down in steps of 2 gives 9, 7, 5; the next value, 3, is below the end 4 and is
        // left out.
        assertEquals(listOf(9, 7, 5), CoreUtilsKt.step(CoreUtilsKt.downTo(9, 4), 2).toList())
        assertThrows(IllegalArgumentException::class.java) { CoreUtilsKt.step(CoreUtilsKt.downTo(9, 4), 0) }
        assertEquals(listOf(1, 2), CoreUtilsKt.until(1, 3).toList())
        // An end of Int.MIN_VALUE, where end - 1 would overflow, must still give an empty range.
        assertTrue(CoreUtilsKt.until(0, Int.MIN_VALUE).isEmpty())
        val keys = arrayOf("a", null, "c")
        // A null key matches keys[1], so the result is the value at index 1, "B".
        assertEquals("B", CoreUtilsKt.lookupMapping(null, keys, arrayOf("A", "B")))
        // "c" is keys[2], but the values end at index 1, and the result is null rather than an
        // exception.
        assertNull(CoreUtilsKt.lookupMapping("c", keys, arrayOf("A", "B")))
        assertEquals("placeholder-google-app-id", CoreUtilsKt.getGoogleAppId(TowerApp.getInstance(), null, ""))
        assertEquals(3L, CoreUtilsKt.minOfLong(7, 3))
        assertEquals(listOf(0, 5, 10), listOf(-1, 5, 15).map { CoreUtilsKt.coerceInInt(it, 0, 10) })
        // A minimum of 5 above a maximum of 2 is rejected.
        assertThrows(IllegalArgumentException::class.java) { CoreUtilsKt.coerceInInt(1, 5, 2) }
        val bytes = ByteString.copyFrom(byteArrayOf('a'.code.toByte(), '"'.code.toByte(), '\\'.code.toByte(), 7, 10, 1, 200.toByte()))
        // The quote and backslash get a backslash, 7 and 10 become \a and \n, and other
        // unprintable bytes become three unsigned octal digits, so 200 gives \310 (3·64 + 1·8 +
        // 0).
        assertEquals("a\\\"\\\\\\a\\n\\001\\310", CoreUtilsKt.escapeString(bytes))
    }

    private class Element(val name: String, val log: MutableList<String>) : ThreadContextElement<String> {
        /**
         * Each instance has its own key; with a shared key, adding a second element would replace
         * the first instead of joining it.
         */
        override val key = object : CoroutineContext.Key<Element> {}
        override fun updateThreadContext(context: CoroutineContext): String { log += "update $name"; return "was $name" }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) { log += "restore $oldState" }
    }

    @Test
    fun threadContextElementsAreUpdatedThenRestoredInReverse() {
        assertSame(noThreadElements, updateThreadContext(EmptyCoroutineContext, null))
        restoreThreadContext(EmptyCoroutineContext, noThreadElements)
        val log = mutableListOf<String>()
        val one = Element("a", log)
        restoreThreadContext(one, updateThreadContext(one, null))
        assertEquals(listOf("update a", "restore was a"), log)
        log.clear()
        val three = one + Element("b", log) + Element("c", log)
        restoreThreadContext(three, updateThreadContext(three, null))
        // Elements are updated in the order they were added and restored in reverse, each with the
        // state its own update returned, so the changes unwind like a stack.
        assertEquals(listOf("update a", "update b", "update c", "restore was c", "restore was b", "restore was a"), log)
    }

    @Test
    fun blockFlowDeliversItsValuesAndEmptyCollectorRejectsAny() = runBlocking<Unit> {
        val block: suspend (FlowCollector<in Int>) -> Unit = { it.emit(1); it.emit(2) }
        @Suppress("UNCHECKED_CAST")
        val flow = BlockFlow<Int>(block as (FlowCollector<in Int>, Continuation<Unit>) -> Any?)
        val got = mutableListOf<Int>()
        flow.collect(object : FlowCollector<Int> { override suspend fun emit(v: Int) { got += v } })
        assertEquals(listOf(1, 2), got)
        assertThrows(NullPointerException::class.java) { runBlocking { flow.collect(EmptyCollector()) } }
    }

    @Test
    fun fabShadowPaddingAndRotation() {
        val fab = FloatingActionButton(TowerApp.getInstance())
        var rotations = 0
        val impl = object : LollipopFabImpl(fab, FloatingActionButton.ShadowDelegateImpl(fab)) {
            override fun updateFromViewRotation() { rotations++ }
        }
        fun padding() = Rect(fab.paddingLeft, fab.paddingTop, fab.paddingRight, fab.paddingBottom)
        fab.compatPadding = true
        fab.elevation = 3.2f
        impl.onElevationsChanged(4f, 6f, 8f)
        assertNotNull(fab.stateListAnimator)
        assertEquals(Rect(4, 4, 4, 4), padding())
        fab.compatPadding = false
        impl.minTouchTargetSize = 1000
        impl.onCompatShadowChanged()
        assertEquals(Rect(-28, -28, -28, -28), padding())
        impl.minTouchTargetSize = 0
        // Padding is computed afresh on each call, so a minimum touch target of 0 brings every
        // side back from -28 to 0.
        impl.onCompatShadowChanged()
        assertEquals(Rect(0, 0, 0, 0), padding())
        val listener = FabRotationListener(impl)
        fab.rotation = 30f
        // Both pre-draw passes return true so drawing goes on, yet the single rotation change is
        // forwarded only once.
        assertTrue(listener.onPreDraw() && listener.onPreDraw())
        assertEquals(1, rotations)
    }

    @Test
    fun serverItemImageAndName() {
        fun item(country: String?, city: String?) = ServerItem(country, city, "h", 1, "m", "p", false, 0, false)
        assertEquals(listOf(R.drawable.ic_unitedstates, R.drawable.ic_unitedkingdom, R.drawable.ic_germany, R.drawable.ic_france,
            R.drawable.ic_smart, R.drawable.ic_smart),
            listOf("United States", "United Kingdom", "Germany", "France", "Smart Server", null).map { item(it, null).itemImg })
        // Country and city are joined with " - ", the separator is dropped for an empty city, and
        // null for both gives an empty name.
        assertEquals("Germany - Berlin", item("Germany", "Berlin").itemName)
        assertEquals("Germany", item("Germany", "").itemName)
        assertEquals("", item(null, null).itemName)
    }
}
