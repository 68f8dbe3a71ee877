/*
 * Waits 210 ms without blocking the thread, then sets the activity's initialized value to true.
 */
package app.ui.handlers

import com.mileno.speedfast.ui.StartActivity
import kotlinx.coroutines.delay

class StartDelayCoroutine(val activity: StartActivity) {
    suspend fun run() {
        delay(210L)
        activity.initialized.value = true
    }
}
