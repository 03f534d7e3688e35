/*
 * Uses the kotlinx.coroutines internal NULL marker as the empty value of a Ref.ObjectRef, which
 * needs the suppressed invisible-member checks, and collects flows into SingleElementCollector. A
 * single element ends up in the holder, while a second element makes collection throw
 * IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class SingleElementCollectorTest {
    @Test
    fun keepsTheOnlyValueAndFailsOnASecond() = runBlocking {
        val holder = Ref.ObjectRef<Any?>().apply { element = NULL }
        flowOf("one").collect(SingleElementCollector(holder))
        assertEquals("one", holder.element)
        // The holder is set back to NULL so the second flow starts empty. The throw then comes
        // from that flow's second element, 2.
        holder.element = NULL
        assertThrows(IllegalArgumentException::class.java) { runBlocking { flowOf(1, 2).collect(SingleElementCollector(holder)) } }
        Unit
    }
}
