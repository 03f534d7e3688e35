package com.syrino.android.features.chat.fragments

import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.fragments.MBFragment

/** A conversation's members, with their avatar bar. */
class ConversationMemberFragment : MBFragment() {
    val avatarBar = AvatarBarComponent(AvatarBarModel())
}
