package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.MemberData

/** Who wrote a chat message; a tap on them goes to onUserProfileClickHandler with their id. */
class ChatAttributionModel(val member: MemberData) {
    var onUserProfileClickHandler: MNConsumer<Long>? = null
}
