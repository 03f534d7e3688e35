package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.Person

class ConversationData(val id: Long, val rootConversationId: Long, val title: String, val messageId: Long?, val recipientId: Long = 0, val liveSpaceId: Long = 0) {
    // A blank conversation, for when there is none yet.
    constructor() : this(0, 0, "", null)

    var memberCount = 0
    // Messages the member has not read yet.
    var unreadCount = 0
    var users = listOf<Person>()
    // "pair", "group" or "all_members".
    var type: String? = null
    // Sent and read as "muted", the name the mute toggles send.
    @SerializedName("muted")
    var isMuted = false
    // The other member of a pair conversation.
    var pairedMember: UserData? = null
}
