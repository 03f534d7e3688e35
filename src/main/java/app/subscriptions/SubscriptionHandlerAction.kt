package app.subscriptions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog

/** The member is registered with support (kind 21): the spinner closes and the support messenger opens. */
class SubscriptionHandlerAction(val handler: SubscriptionHandler?, val kind: Int) : MNAction {
    override fun runThrows() {
        LoadingDialog.close()
        IntercomUtil.client.present()
    }
}
