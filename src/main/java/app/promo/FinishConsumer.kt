package app.promo

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Ends a step of the join flow with its outcome (kind names the step): a failure is shown first. */
class FinishConsumer(val onFinish: MNAction, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        if (value is CommandError) DialogUtil.showError(value)
        onFinish.run()
    }
}
