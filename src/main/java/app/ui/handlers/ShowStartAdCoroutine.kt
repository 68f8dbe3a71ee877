package app.ui.handlers

import com.mileno.speedfast.ui.StartActivity

class ShowStartAdCoroutine(val activity: StartActivity) {
    suspend fun run() {
        // animateProgress runs first, then adReady receives true. Both run in the coroutine that
        // called run.
        activity.animateProgress(350)
        activity.adReady.j(true)
    }
}
