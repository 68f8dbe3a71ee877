/*
 * Robolectric tests for how a first start turns remote config values into the server list, the ad
 * pools and the ad limits. firstStart writes the given keys to a temporary JSON file, sets the
 * firebase.remote.config system property to its path and launches StartActivity. Each test then
 * reads ServerUtils, AdPool and AdLimiter. The cases are a full config, no config or no usable
 * values, and one malformed value next to a good one.
 */
package com.mileno.speedfast

import app.ad.AdLimiter
import app.ad.AdPool
import app.melterix.RemoteConfigLoader
import app.melterix.ServerUtils
import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.ui.StartActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * Two servers under tower_palvelin, keyed by salaus, salasana, satama, ip, maa and kaupunki.
     */
    private val servers = """{"tower_palvelin":[{"salaus":"aes-256-gcm","salasana":"pw","satama":8388,"ip":"berlin.test",
        "maa":"Germany","kaupunki":"Berlin"},{"salaus":"aes-256-gcm","salasana":"pw","satama":8389,"ip":"tokyo.test",
        "maa":"Japan","kaupunki":"Tokyo"}]}"""
    /**
     * towershow and towerclick become the show and click limits; the two towerstart entries have
     * prior 1 and 5.
     */
    private val ads = """{"towershow":7,"towerclick":3,"towerstart":[{"source":"admob","prior":1,"format":"interstitial",
        "towerid":"low"},{"source":"admob","prior":5,"format":"open","towerid":"high"}]}"""

    @Before
    fun setUp() = TestApp.reset()

    /** A first start with the remote config server's values (none: offline). */
    private fun firstStart(vararg values: Pair<String, String>) {
        // Reset again here because one test calls firstStart twice, and the second start must not
        // see the first one's lists.
        TestApp.reset()
        if (values.isNotEmpty()) {
            // The file is deleted when the JVM exits.
            val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
            file.writeText(JSONObject(values.toMap()).toString())
            System.setProperty("firebase.remote.config", file.path)
        }
        TowerApp.getInstance().sessionStarted = true
        Robolectric.buildActivity(StartActivity::class.java).setup()
        TestApp.idle(100)
    }

    @Test
    fun firstStartTakesServersAdsAndSuperTagsFromTheFetchedConfig() {
        firstStart("tower_palvelin" to servers, "tower_qae" to ads, "super_tower" to """{"super_tower":["Tokyo","Germany"]}""")
        // The fetched config's minimum fetch interval is stored as 3600 s.
        assertEquals(3600L, RemoteConfigLoader.remoteConfig.fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", 0))
        val list = ServerUtils.servers
        // The list starts with a Smart Server entry, followed by one entry per configured server
        // in config order. Japan's entry takes ic_smart, not a flag drawable of its own.
        assertEquals(listOf("Smart Server", "Germany - Berlin", "Japan - Tokyo"), list.map { it.itemName })
        assertEquals(listOf(R.drawable.ic_smart, R.drawable.ic_germany, R.drawable.ic_smart), list.map { it.itemImg })
        assertEquals(listOf("berlin.test", 8388, "aes-256-gcm", "pw"), list[1].run { listOf(host, remotePort, method, password) })
        assertTrue(list[0].select)
        // Listed by city: Tokyo is tagged; "Germany" is a country, so Berlin is not.
        assertEquals(listOf(false, false, true), list.map { it.superTag })
        // Ordered by prior, highest first: "high" with prior 5 comes before "low" with prior 1.
        assertEquals(listOf("high", "low"), AdPool.startAds.map { it.towerid })
        assertEquals(7 to 3, AdLimiter.showLimit to AdLimiter.clickLimit)
    }

    @Test
    fun offlineOrWithoutValuesTheCodeDefaultsGiveFourTaggedServers() {
        // No values at all, or an empty tower_palvelin beside an unrelated key, must both give the
        // same built-in lists.
        for (values in listOf(emptyArray(), arrayOf("tower_palvelin" to "", "other" to "x"))) {
            firstStart(*values)
            val list = ServerUtils.servers
            assertEquals(listOf(R.drawable.ic_smart, R.drawable.ic_unitedstates, R.drawable.ic_germany,
                R.drawable.ic_unitedkingdom, R.drawable.ic_france), list.map { it.itemImg })
            assertEquals("France - France-Paris", list[4].itemName)
            // Among the built-in entries, every server but the leading Smart Server is tagged.
            assertEquals(listOf(false, true, true, true, true), list.map { it.superTag })
            // The built-in home ads come sorted by prior, highest first.
            assertEquals(listOf(3, 2, 1), AdPool.homeAds.map { it.prior })
            assertEquals(40 to 5, AdLimiter.showLimit to AdLimiter.clickLimit)
        }
    }

    @Test
    fun aBadValueLeavesTheOtherBlockWorking() {
        // A broken server value leaves the server list empty, while the ad block is still read.
        firstStart("tower_palvelin" to "{bad", "tower_qae" to ads)
        assertTrue(ServerUtils.servers.isEmpty())
        assertEquals(listOf("high", "low"), AdPool.startAds.map { it.towerid })
        // The reverse case: a broken ad value gives a show limit of 0 and no start ads, while all
        // 3 server entries are still built.
        firstStart("tower_palvelin" to servers, "tower_qae" to "[")
        assertEquals(3, ServerUtils.servers.size)
        assertEquals(0, AdLimiter.showLimit)
        assertTrue(AdPool.startAds.isEmpty())
    }
}
