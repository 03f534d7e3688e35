package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNConsumer

/** The chat's "more" menu option picked: "MUTE" mutes or unmutes the conversation. */
class ConversationMenuCallback(val fragment: LegacyBaseConversationDetailFragment) : MNConsumer<String> {
    override fun acceptThrows(value: String) {
        if (value == "MUTE") fragment.conversation.toggleMute(fragment, MuteToggleCallback(fragment, fragment.conversation))
    }
}
