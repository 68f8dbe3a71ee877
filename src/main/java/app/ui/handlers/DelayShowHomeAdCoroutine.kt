/*
 * After a 300 ms delay that does not block the thread, asks the view model to refresh the home ad,
 * but only when the app reports that ads are ready.
 */
package app.ui.handlers

import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.ui.MainActivity
import kotlinx.coroutines.delay

class DelayShowHomeAdCoroutine(val activity: MainActivity) {
    suspend fun run() {
        delay(300)
        val global = TowerApp.getInstance()
        if (global.adsReady) {
            activity.viewModel.homeAdRefresh.value = true
        }
    }
}
