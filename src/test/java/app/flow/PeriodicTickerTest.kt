/*
 * Runs PeriodicTicker with a 50 ms interval inside a producer. Receiving three ticks is expected
 * to take at least 150 ms, so the first tick waits a full interval instead of firing at once.
 */
package app.flow

import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PeriodicTickerTest {
    @Test
    fun ticksOnceEveryIntervalStartingAfterTheFirst() = runBlocking {
        val start = System.nanoTime()
        val ticks = produce { PeriodicTicker(50)(this) }
        repeat(3) { ticks.receive() }
        // Cancelling the channel stops the producer, so runBlocking can return.
        ticks.cancel()
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 150)
    }
}
