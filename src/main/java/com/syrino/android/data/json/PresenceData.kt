package com.syrino.android.data.json

/** A member's presence, as a realtime update gives it. */
class PresenceData(val isOnline: Boolean = false)
