/*
 * Keeps the sender row's settings behind paired setters and getters. Each setter only stores its
 * value, with no checks and no notifications. Callers must call setMember before reading member.
 */
package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The sender row above a chat message: who sent it and when; a tap on it goes to onUserProfileClickHandler with the sender's id. */
class ChatAttributionModel : BaseComponentModel() {
    /**
     * Null until setOnUserProfileClickHandler runs. Only that setter changes it.
     */
    var onUserProfileClickHandler: MNConsumer<Any?>? = null
        private set
    /**
     * Reading member before setMember throws UninitializedPropertyAccessException.
     */
    lateinit var member: UserData
        private set
    /**
     * Defaults are no shadow, no timestamp, time 0 and presence-only tracking.
     */
    private var shadow = false
    private var showsTimestamp = false
    private var time = 0L
    private var trackingMode = Avatar.UpdateTrackingMode.PRESENCE_ONLY

    fun setOnUserProfileClickHandler(handler: MNConsumer<Any?>) { onUserProfileClickHandler = handler }
    fun setHasShadow(value: Boolean) { shadow = value }
    fun setHasTimestamp(value: Boolean) { showsTimestamp = value }
    /**
     * Stored as given, with no unit or range enforced.
     */
    fun setTimestamp(value: Long) { time = value }
    fun setMember(member: UserData) { this.member = member }
    fun setUpdateTrackingMode(mode: Avatar.UpdateTrackingMode) { trackingMode = mode }

    fun hasShadow() = shadow
    fun hasTimestamp() = showsTimestamp
    fun getTimestamp() = time
    fun getUpdateTrackingMode() = trackingMode
}
