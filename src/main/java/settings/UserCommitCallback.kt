package settings

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.ui.utils.DialogUtil

/** Saving the member's changes failed (kind 0: the email): the unsaved changes are dropped, the error shows and the caller hears false. */
class UserCommitCallback(val user: User, val consumer: MNConsumer<Boolean>?, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        user.clearChanges()
        DialogUtil.showError(value)
        MNCallback.safeInvoke(consumer, false)
    }
}
