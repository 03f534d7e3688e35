package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import app.actions3.CallbackAction
import app.dispatch.SwitchAction
import com.syrino.android.models.utils.ToastUtil

/** The conversation of the screen was archived (7): it leaves the loaded ones, the member is told, and the screen closes. */
class ChatArchiveAction(val fragment: BaseConversationDetailFragment, val kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) = SwitchAction(fragment.conversation, MNAction {
        ToastUtil.showSuccess(R.string.conversation_archived)
        CallbackAction(27).run()
    }, 26).run()
}
