/*
 * Sends Unit into the producer's channel once every intervalMillis, starting one full interval
 * after the call, until the coroutine is cancelled.
 */
package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class PeriodicTicker(private val intervalMillis: Long) {
    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        delay(intervalMillis)
        while (true) {
            scope.channel.send(Unit)
            delay(intervalMillis)
        }
    }
}
