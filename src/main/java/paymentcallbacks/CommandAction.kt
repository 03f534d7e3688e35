package paymentcallbacks

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.models.utils.ToastUtil

/** The bundle was bought (19): the model is idle again, the member told, and the completion runs. */
class CommandAction(val onComplete: MNAction, val model: ConfirmWalletModel, val kind: Int, val fragment: Any) : MNAction {
    override fun runThrows() {
        model.isBusy = false
        ToastUtil.showSuccess(R.string.bundle_purchased)
        onComplete.run()
    }
}
