package com.syrino.android.data.json.user

/** A realtime update of an invite request: "approved", "rejected" or another status. */
class InviteRequestUpdateData(val status: String?)
