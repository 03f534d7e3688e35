/*
 * Drives DebounceFlow with an upstream of timed emissions and a fixed 100 ms timeout, and collects
 * the output into a list.
 */
package app.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebounceFlowTest {
    @Test
    fun emitsOnlyValuesNotFollowedWithinTheirTimeout() = runBlocking {
        // The value 1 is followed by null after 20 ms, so it is dropped. The null waits 300 ms for
        // the 3, past its 100 ms timeout, so it is emitted. The 3 is last and is expected at
        // completion.
        val upstream = flow { emit(1); delay(20); emit(null); delay(300); emit(3) }
        val out = mutableListOf<Int?>()
        coroutineScope { DebounceFlow(upstream) { 100L }(this, FlowCollector { out += it }) }
        assertEquals(listOf(null, 3), out)
    }
}
