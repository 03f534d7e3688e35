/*
 * Answers a mute toggle with a success toast: true shows the muted message, false the unmuted one.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.models.utils.ToastUtil

/** A conversation was muted or unmuted: says which. */
class MuteToggleCallback(val fragment: Any, val conversation: Conversation) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) = ToastUtil.showSuccess(if (value) R.string.conversation_muted else R.string.conversation_unmuted)
}
