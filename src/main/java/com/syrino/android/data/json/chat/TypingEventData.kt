package com.syrino.android.data.json.chat

/** A realtime event: member userId started or stopped typing. */
class TypingEventData(val userId: Long, val isTyping: Boolean)
