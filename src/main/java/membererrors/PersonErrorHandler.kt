package membererrors

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PersonTinyData
import com.syrino.android.models.utils.ToastUtil
import timber.log.Timber

/** Unblocking the member failed: logged, and the error shown. */
class PersonErrorHandler(val person: PersonTinyData, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.e("Failed to unblock the member ${person.id}")
        ToastUtil.showError(value)
    }
}
