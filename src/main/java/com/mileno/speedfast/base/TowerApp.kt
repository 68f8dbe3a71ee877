/*
 * Sets up the process-wide application: it initialises the shadowsocks Core, Firebase and the ad
 * SDKs, and it tracks whether the app is visible. ActivityTracker counts started activities. When
 * the count falls to zero, it launches a delayed job that sets pendingRestart and closes the start
 * and ad screens. The next activity start cancels that job and, if the flag was set, recreates or
 * launches StartActivity. AppLifecycle sets inForeground from process-level start and stop events,
 * and onCreate publishes the static instance for callers that have no Context.
 */
package com.mileno.speedfast.base

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration as WorkConfiguration

import com.blankj.utilcode.util.ActivityUtils
import com.facebook.ads.AudienceNetworkAds
import com.github.shadowsocks.Core
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.StartActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TowerApp : Application(), WorkConfiguration.Provider {
    /**
     * Set only by the background job and cleared on every onActivityStarted, so each return from
     * the background triggers at most one restart.
     */
    var pendingRestart = false
    /**
     * Goes up by one on each start and down by one on each stop, so zero or below means no
     * activity is visible.
     */
    var startedActivityCount = 0
    var stopJob: Job? = null

    val core = Core

    @JvmField var adsReady = true
    @JvmField var sessionStarted = true
    @JvmField var inForeground = true

    override fun onCreate() {
        super.onCreate()

        instance = this

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        core.init(this, MainActivity::class)
        // getProcessName needs API 28. Each secondary process gets its own WebView data directory,
        // because WebView cannot share one directory across processes.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        registerActivityLifecycleCallbacks(ActivityTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle())

        FirebaseApp.initializeApp(this)
        MobileAds.initialize(this)
        AudienceNetworkAds.initialize(this)

        //测试设备
        val testDeviceIds: List<String> = listOf(
            "D52727F0F51B3F2A8D3A198FDD3FBBB1",
            "E2C389FB0EF42AB473808278960B0529"
        )
        // Ad requests from the listed devices are served as test ads.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        // Runs the detector's runnable every 500 ms, starting 500 ms after onCreate.
        anr.AnrDetector.scheduledExecutor.scheduleAtFixedRate(anr.AnrDetector.detectRunnable, 500, 500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }

    inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            ++startedActivityCount
            // Cancelling the pending job means a return within 3 s never sets pendingRestart, so
            // the current screens stay.
            stopJob?.cancel(null)
            if (pendingRestart) {
                // A returning StartActivity is recreated in place; from any other screen a new
                // StartActivity is launched on top.
                if (activity is StartActivity) {
                    activity.recreate()
                } else {
                    ActivityUtils.startActivity(StartActivity::class.java)
                }
            }
            pendingRestart = false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity) {
            val instance = this@TowerApp
            // Android starts the next activity before it stops the previous one, so moving between
            // two screens takes the count 1→2→1 and it never reaches zero.
            --startedActivityCount
            // After 3 s in the background, close the start and ad screens and restart via StartActivity on return
            if (instance.startedActivityCount <= 0) {
                instance.stopJob = GlobalScope.launch {
                    delay(3000)
                    instance.pendingRestart = true
                    ActivityUtils.finishActivity(StartActivity::class.java)
                    ActivityUtils.finishActivity(AdActivity::class.java)
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    inner class AppLifecycle : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            inForeground = true
        }

        override fun onStop(owner: LifecycleOwner) {
            inForeground = false
        }
    }

    /**
     * WorkManager gets its configuration from the Application through this provider, and Core
     * builds it.
     */
    override fun getWorkManagerConfiguration(): WorkConfiguration = core.getWorkManagerConfiguration()

    companion object {
        // Assigned in onCreate, so calling getInstance before that throws
        // UninitializedPropertyAccessException. Java reads it as the static field or through getApp().
        @get:JvmStatic @get:JvmName("getApp")
        lateinit var instance: TowerApp

        @JvmStatic
        fun getInstance() = instance
    }

}
