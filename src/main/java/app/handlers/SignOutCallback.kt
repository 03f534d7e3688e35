package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Failure of opening content (kind 10: a comment's post from search): the error is shown. */
class SignOutCallback(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = DialogUtil.showError(value)
}
