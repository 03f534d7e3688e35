@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

/** A [FlowCollector] which saves the single received value in a provided mutable object and fails on a second one */
internal class SingleElementCollector(val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    /**
     * The holder must start as NULL. Any other starting value, or a second emit, throws
     * IllegalArgumentException.
     */
    override suspend fun emit(value: Any?) {
        if (result.element !== NULL)
            throw IllegalArgumentException("Flow has more than one element")
        result.element = value
    }
}
