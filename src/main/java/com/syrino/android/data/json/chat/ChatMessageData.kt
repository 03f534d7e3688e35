package com.syrino.android.data.json.chat

import com.syrino.android.data.json.UserData

class ChatMessageData(val id: Long, val user: UserData, val thumbnailUrl: String = "")
