package com.syrino.android.features.chat.fragments

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.utils.sendNavigationCommand

/** Taps in the chat's message list: kind 15 a message, which hides the keyboard; kind 16 a sender, whose profile opens. */
class IndexedHandler(val fragment: LegacyBaseConversationDetailFragment, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        when (kind) {
            15 -> {
                val view = fragment.requireView()
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            }
            // The sender row hands on the sender's id (ClickDispatcher kind 21).
            16 -> sendNavigationCommand(NavigateToProfile(value as Long))
        }
    }
}
