/*
 * Robolectric tests that the IP lookup's country code is passed on to the device stats request,
 * and that a failed or incomplete lookup passes an empty one. setUp rewrites every call made
 * through HttpClientHolder.client so that it goes to a local MockWebServer. statsAfter queues the
 * lookup answer, then an empty stats answer, and reads the two requests in that order. The client
 * in place before the test is kept and put back afterwards.
 */
package com.mileno.speedfast

import app.melterix.HttpClientHolder
import app.melterix.IpLookupContinuation
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.ui.StartActivity
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountryLookupTest {
    private val server = MockWebServer()
    /**
     * Read when the test object is constructed, before setUp replaces it, so tearDown can put the
     * earlier client back.
     */
    private val client = HttpClientHolder.client

    /** Every request, the lookup's fixed URL and the stats URL alike, goes to the local server. */
    @Before
    fun setUp() {
        TestApp.reset()
        server.start()
        // With retries off, a dropped connection fails the lookup call instead of being tried
        // again against the next queued answer, which belongs to the stats request.
        HttpClientHolder.client = OkHttpClient.Builder().retryOnConnectionFailure(false).addInterceptor {
            // Keeps the request's path and query, and swaps only the scheme, host and port for the
            // local server's.
            val url = it.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            it.proceed(it.request().newBuilder().url(url).build())
        }.build()
    }

    @After
    fun tearDown() {
        HttpClientHolder.client = client
        server.shutdown()
    }

    /** The stats request that follows a lookup answered with [lookup]. */
    private fun statsAfter(lookup: MockResponse, start: () -> Unit): HttpUrl {
        server.enqueue(lookup)
        server.enqueue(MockResponse())
        start()
        // The first request taken is the lookup and is not checked; !! fails the test if it does
        // not arrive within 10 s.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        val stats = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The query is cut off so that only the path is compared.
        assertEquals("/device", stats.path!!.substringBefore('?'))
        return stats.requestUrl!!
    }

    @Test
    fun theLookupsCountryGoesWithTheAdvertisingIdToTheStats() {
        val url = statsAfter(MockResponse().setBody("""{"ip":"192.0.2.7","country":"Germany","cc":"DE"}""")) {
            Robolectric.buildActivity(StartActivity::class.java).setup()
        }
        assertEquals("DE", url.queryParameter("cc"))
        // The stats carry the advertising id, lat set to "0" and an rid of exactly two digits.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(TowerApp.getInstance()).id, url.queryParameter("gaid"))
        assertEquals("0", url.queryParameter("lat"))
        assertTrue(url.queryParameter("rid")!!.matches(Regex("\\d\\d")))
    }

    @Test
    fun aFailedCallAnEmptyBodyOrNoCcGiveAnEmptyCountry() {
        for (lookup in listOf(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START), MockResponse().setBody(""),
                MockResponse().setBody("""{"ip":"192.0.2.7"}"""))) {
            // Running the continuation directly, with a null completion, starts the lookup without
            // building StartActivity.
            val url = statsAfter(lookup) { IpLookupContinuation(null).invokeSuspend(Unit) }
            assertEquals("", url.queryParameter("cc"))
        }
    }
}
