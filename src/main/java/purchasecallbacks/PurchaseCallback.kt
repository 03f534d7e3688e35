package purchasecallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** The purchase failed (1): the completion runs, then the error shows. */
class PurchaseCallback(val kind: Int, val onComplete: MNAction) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        onComplete.run()
        DialogUtil.showError(value)
    }
}
