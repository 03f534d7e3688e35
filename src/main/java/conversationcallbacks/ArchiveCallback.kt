/*
 * Reacts to a finished archive request by showing a success toast naming the archived conversation
 * state.
 */
package conversationcallbacks

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.models.utils.ToastUtil

/** A conversation was archived (2): says so. */
class ArchiveCallback(val conversation: Conversation, val kind: Int) : MNConsumer<Boolean> {
    /**
     * Shows the same success toast whether value is true or false.
     */
    override fun acceptThrows(value: Boolean) = ToastUtil.showSuccess(R.string.conversation_archived)
}
