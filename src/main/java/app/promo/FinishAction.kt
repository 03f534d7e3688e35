package app.promo

import com.syrino.android.app.callbacks.MNAction

/** Ends a step of the join flow by running onFinish (kind names the step). */
class FinishAction(val onFinish: MNAction, val kind: Int) : MNAction {
    override fun runThrows() {
        onFinish.run()
    }
}
