package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A chat message's component with the separator and sender rows that may stand above it. */
class HeaderContainer<C : BaseComponent>(val header: C) {
    val separator = ChatSeparatorComponent()
    val attribution = ChatAttributionComponent()
}
