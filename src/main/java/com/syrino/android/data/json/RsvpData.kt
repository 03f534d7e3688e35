package com.syrino.android.data.json

// A member's answer to an event's invitation.
class RsvpData(val id: Long, val name: String, val response: String)
