/*
 * Suspends until StartActivity.animateProgress, given 350 and this continuation, resumes it, then
 * marks the start ad as ready.
 */
package app.ui.handlers

import com.mileno.speedfast.ui.StartActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShowStartAdCoroutine(val activity: StartActivity) {
    suspend fun run() {
        suspendCoroutineUninterceptedOrReturn<Unit> { StartActivity.animateProgress(activity, 350, it) }
        activity.adReady.value = true
    }
}
