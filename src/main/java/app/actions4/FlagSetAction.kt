/*
 * Sets the shared Ref.BooleanRef holder to true when run, whatever its caseIndex, so other code
 * holding the same holder can see the action fired.
 */
package app.actions4

import com.syrino.android.app.callbacks.MNAction

import java.io.Serializable

import kotlin.jvm.internal.Ref

class FlagSetAction(val flag: Ref.BooleanRef, val caseIndex: Int) : MNAction, Serializable {
    override fun runThrows() = when (caseIndex) {
        0 -> { flag.element = true }
        else -> { flag.element = true }
    }
}
