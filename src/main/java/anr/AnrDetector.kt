/*
 * Detects when this app's own process is reported as not responding and saves an error report for
 * each new main-thread stack trace. detectRunnable gets the ActivityManager from ContextProvider
 * and hands it to checkAnr. checkAnr reads the system's list of processes in an error state and
 * keeps only entries that are not responding and carry this process's uid. For each match it turns
 * the main looper thread's stack into a JSON array string. lastStackTrace is shared between runs
 * so the same trace is reported once, and both entry points return early while CrashShield reports
 * them as crashing.
 */
package anr

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import android.os.Looper
import android.os.Process
import core.ContextProvider
import crash.CrashShield
import org.json.JSONArray
import report.ErrorReport
import report.ThreadUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    @JvmField
    val myUid = Process.myUid()
    @JvmField
    val scheduledExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var lastStackTrace = ""
    @JvmField
    val detectRunnable: Runnable = object : Runnable {
        override fun run() {
            if (CrashShield.isCrashing(this)) {
                return
            }
            try {
                val am = ContextProvider.getContext().getSystemService(ACTIVITY_SERVICE) as ActivityManager
                checkAnr(am)
            } catch (ignored: Exception) {

            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, this)
            }
        }
    }

    @JvmStatic
    fun checkAnr(am: ActivityManager) {
        if (CrashShield.isCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            val infos = am.processesInErrorState
            if (infos != null)
                for (info: ActivityManager.ProcessErrorStateInfo in infos) {
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == myUid) {
                        val thread = Looper.getMainLooper().thread
                        val element = thread.stackTrace
                        val jsonArray = JSONArray()
                        for (ste: StackTraceElement in element) {
                            jsonArray.put(ste.toString())
                        }
                        val stackTrace = jsonArray.toString()
                        // A trace identical to the last saved one is dropped, so a hang that
                        // persists across several runs yields one report.
                        if (stackTrace != lastStackTrace) {
                            // If the thread is not relevant, lastStackTrace stays unchanged and
                            // the same trace is checked again on the next match.
                            if (ThreadUtils.isRelevantThread(thread)) {
                                lastStackTrace = stackTrace
                                ErrorReport(info.shortMsg, stackTrace, null).save()
                            }
                        }
                    }
                }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
