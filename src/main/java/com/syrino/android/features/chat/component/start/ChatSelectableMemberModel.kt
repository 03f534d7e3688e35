package com.syrino.android.features.chat.component.start

import com.syrino.android.data.json.MemberData

/** A member the user can pick when starting a chat. */
class ChatSelectableMemberModel(val memberData: MemberData) {
    companion object {
        @JvmStatic
        fun create(memberData: MemberData) = ChatSelectableMemberModel(memberData)
    }
}
