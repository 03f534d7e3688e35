package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The sender row above a chat message: who sent it and when; a tap on it goes to the sender. */
class ChatAttributionModel : BaseComponentModel() {
    private var onProfileClick: MNConsumer<Any?>? = null
    private var shadow = false
    private var showsTimestamp = false
    private var time = 0L
    private var sender: UserData? = null
    private var trackingMode = Avatar.UpdateTrackingMode.PRESENCE_ONLY

    fun setOnUserProfileClickHandler(handler: MNConsumer<Any?>) { onProfileClick = handler }
    fun setHasShadow(value: Boolean) { shadow = value }
    fun setHasTimestamp(value: Boolean) { showsTimestamp = value }
    fun setTimestamp(value: Long) { time = value }
    fun setMember(member: UserData) { sender = member }
    fun setUpdateTrackingMode(mode: Avatar.UpdateTrackingMode) { trackingMode = mode }

    fun hasShadow() = shadow
    fun hasTimestamp() = showsTimestamp
    fun getTimestamp() = time
    fun getMember() = sender
    fun getUpdateTrackingMode() = trackingMode

    // The sender row was tapped.
    fun signalUserProfileClick() = onProfileClick?.accept(sender)
}
