/*
 * Suspends until animateProgress finishes with the continuation, then posts true to initialized.
 */
package com.mileno.speedfast.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StartDelayCoroutine(private val activity: StartActivity) {

    suspend fun run() {
        suspendCoroutineUninterceptedOrReturn<Unit> { StartActivity.animateProgress(activity, 1000, it) }
        activity.initialized.postValue(true)
    }
}
