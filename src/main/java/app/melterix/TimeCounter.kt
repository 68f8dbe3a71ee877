package app.melterix

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Emits the whole seconds since AdTimestamps.connectedAt, once a second, until cancelled. */
class TimeCounter : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        while (true) {
            collector.emit((System.currentTimeMillis() - AdTimestamps.connectedAt) / 1000)
            delay(1000)
        }
    }
}
