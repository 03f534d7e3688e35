package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.User

/** Answers for the older flex space chat screen: 2 the member joined the owning space. */
class LegacyFlexSpaceConversationDetailCallback(val fragment: LegacyFlexSpaceConversationDetailFragment, val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 2) User.current().toggleFlexSpaceMember(fragment.conversation.id, true)
    }
}
