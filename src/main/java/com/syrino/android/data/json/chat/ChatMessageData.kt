package com.syrino.android.data.json.chat

import com.syrino.android.data.json.UserData

// createdAt: when it was sent, in epoch milliseconds; type: "text" or the kind of media it holds.
class ChatMessageData(val id: Long, val user: UserData, val link: String = "", val createdAt: Long = 0, val type: String = "text") {
    var thumbnailUrl = ""
    var text: String? = null

    fun getAgeInSeconds() = (System.currentTimeMillis() - createdAt) / 1000
}
