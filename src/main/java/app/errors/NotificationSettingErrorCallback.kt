package app.errors

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** A space's notification setting could not be saved (kind 1): the error is shown. */
class NotificationSettingErrorCallback(private val spaceId: Long, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = DialogUtil.showError(value)
}
