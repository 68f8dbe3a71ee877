/*
 * Writes each emitted time string into the activity's time text view, on the dispatcher where
 * collection happens.
 */
package app.ui.handlers

import com.mileno.speedfast.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class StartTimeCollector(val activity: MainActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.timeText.setText(value)
    }
}
