package app.session

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.dialogs.LoadingDialog

/** The end of a sign-out (kind 8: from plan selection): the loading dialog closes (App.signOut shows a failure). */
class SignOutCallback(private val kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        LoadingDialog.close()
    }
}
