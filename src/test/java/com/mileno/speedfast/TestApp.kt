package com.mileno.speedfast

import android.app.Activity
import android.os.Looper
import anr.AnrDetector
import app.ad.AdLimiter
import app.ad.AdManager
import app.ad.AdPool
import app.melterix.HttpClientHolder
import app.melterix.RemoteConfigLoader
import app.melterix.ServerUtils
import crash.CrashShield
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UtilsFileProvider
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.MobileAds
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.StartActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration
import okhttp3.OkHttpClient

/** Shared by the tests: the app's static state back to a first start, the main looper, the way to the main screen. */
object TestApp {
    fun reset() {
        listOf(AdPool.startAds, AdPool.connectAds, AdPool.backAds, AdPool.homeAds, AdPool.resultAds).forEach { it.clear() }
        listOf(AdPool.startCache, AdPool.connectCache, AdPool.backCache, AdPool.homeCache, AdPool.resultCache).forEach { it.clear() }
        AdManager.startLoading = false; AdManager.connectLoading = false; AdManager.backLoading = false
        AdManager.homeLoading = false; AdManager.resultLoading = false
        AdLimiter.showLimit = 0; AdLimiter.clickLimit = 0
        MobileAds.failingAdUnitIds.clear()
        MainActivity.connectionState = BaseService.State.Idle
        ServerUtils.servers.clear(); ServerUtils.autoSelect = true
        System.clearProperty("firebase.remote.config")
        // No test reaches the internet: a request fails as offline unless a test points the client elsewhere.
        HttpClientHolder.client = OkHttpClient.Builder().addInterceptor { throw IOException("offline") }.build()
        // A first start: the remote config keeps the first test's caches and settings, in memory and in files.
        val config = RemoteConfigLoader.remoteConfig
        listOf(config.fetchedConfigsCache, config.activatedConfigsCache, config.defaultConfigsCache).forEach {
            it.cachedContainerTask = null; it.storageClient.context.deleteFile(it.storageClient.fileName)
        }
        config.fetchHandler.frcMetadata.preferences.edit().clear().commit()
        // The ANR check's executor outlives each test and may fail on the last test's services while this one starts:
        // a check still running on them finishes before the shield is cleared.
        AnrDetector.scheduledExecutor.submit {}.get()
        (CrashShield::class.java.getDeclaredField("failed").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        // Robolectric installs no content provider: utilcode's (from the manifest) tracks this test's activities.
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        SPUtils.getInstance().clear()
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Builds the activity that [from] started last, which must be a [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Starts the splash as the launcher does and follows it to the main screen. */
    fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle(1500)
        return next(splash, MainActivity::class.java)
    }
}
