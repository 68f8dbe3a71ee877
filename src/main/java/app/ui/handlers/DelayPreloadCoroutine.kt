package app.ui.handlers

import com.mileno.speedfast.ui.MainActivity
import kotlinx.coroutines.delay

class DelayPreloadCoroutine(val activity: MainActivity) {
    suspend fun run() {
        // delay suspends without blocking the thread. true reaches adEvent after 300 ms.
        delay(300)
        activity.viewModel.adEvent.value = true
    }
}
