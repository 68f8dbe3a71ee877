package com.mileno.speedfast.ui

class StartDelayCoroutine(private val activity: StartActivity) {

    suspend fun run() {
        // initialized is posted only after animateProgress returns.
        activity.animateProgress(1000)
        activity.initialized.postValue(true)
    }
}
