/*
 * Formats each upstream value as it arrives: 3725 seconds gives 01:02:05, and hours past 99 keep
 * growing, as in 100:00:00.
 */
package app.melterix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The upstream's seconds as HH:MM:SS. */
class TimeStringFlow(val upstream: Flow<Long>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { seconds ->
            collector.emit("%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60))
        }
    }
}
