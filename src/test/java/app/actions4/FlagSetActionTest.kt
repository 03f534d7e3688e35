/*
 * Runs FlagSetAction for kinds 0 and 1, each with a fresh flag, and checks that both kinds set it
 * to true.
 */
package app.actions4

import kotlin.jvm.internal.Ref
import org.junit.Assert.assertTrue
import org.junit.Test

class FlagSetActionTest {
    @Test
    fun everyKindSetsTheSharedFlag() {
        for (kind in 0..1) {
            val flag = Ref.BooleanRef()
            FlagSetAction(flag, kind).run()
            assertTrue(flag.element)
        }
    }
}
