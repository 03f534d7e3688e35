package com.syrino.android.features.chat.component.detail

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The row between chat messages: a shadow, and the time of the message below it. */
class ChatSeparatorModel : BaseComponentModel() {
    private var shadow = false
    private var showsTimestamp = false
    private var time = 0L

    fun setHasShadow(value: Boolean) { shadow = value }
    fun setHasTimestamp(value: Boolean) { showsTimestamp = value }
    fun setTimestamp(value: Long) { time = value }

    fun hasShadow() = shadow
    fun hasTimestamp() = showsTimestamp
    fun getTimestamp() = time
}
