@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlin.jvm.internal.Ref

/**
 * Debounces values from upstream, each with its own timeout from timeoutSelector. A value is
 * emitted only if no newer value arrives before its timeout ends.
 */
internal class DebounceFlow<T>(
    private val upstream: Flow<T>,
    private val timeoutSelector: (T) -> Long
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope, collector: FlowCollector<T>) {
        // Nulls are boxed as NULL because a null latestValue means nothing is pending.
        val values = scope.produce<Any> { upstream.collect { send(it ?: NULL) } }
        val latestValue = Ref.ObjectRef<Any?>()
        loop@ while (true) {
            // Read the next value with timeout emitting the previous one on timeout
            val timeoutMillis = Ref.LongRef()
            val value = latestValue.element
            if (value !== null) {
                // NULL stands in for a null value sent through the channel
                timeoutMillis.element = timeoutSelector((if (value === NULL) null else value) as T)
                // A negative timeout throws IllegalArgumentException inside the collecting
                // coroutine.
                require(timeoutMillis.element >= 0) { "Debounce timeout should not be negative" }
                // A zero timeout emits at once, so the select below only waits for the next value.
                if (timeoutMillis.element == 0L) {
                    val latest = latestValue.element
                    collector.emit((if (latest === NULL) null else latest) as T)
                    latestValue.element = null // Consume the value
                }
            }
            select<Unit> {
                // Set timeout when we have some value
                if (latestValue.element !== null) {
                    // The select is re-entered after every value, so a newer value replaces the
                    // pending one and restarts its timeout.
                    onTimeout(timeoutMillis.element) {
                        val latest = latestValue.element
                        collector.emit((if (latest === NULL) null else latest) as T) // Emit latest received value
                        latestValue.element = null // Consume the value
                    }
                }
                // An upstream failure is rethrown here. A normal close emits the pending value,
                // if any, and sets DONE.
                values.onReceiveCatching { result ->
                    result.onClosed { cause ->
                        if (cause != null) throw cause
                        val latest = latestValue.element
                        if (latest != null) collector.emit((if (latest === NULL) null else latest) as T)
                        latestValue.element = DONE // Flag for break of while(true)
                    }.onSuccess { value ->
                        latestValue.element = value
                    }
                }
            }
            // DONE is only set on a normal close, and it ends the loop.
            if (latestValue.element === DONE) { break@loop } // Quit when reached the end
        }
    }
}
