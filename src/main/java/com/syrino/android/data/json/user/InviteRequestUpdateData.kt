package com.syrino.android.data.json.user

/** A realtime update of an invite request: "approved", "rejected" or another status. */
class InviteRequestUpdateData(val status: String?) {
    // The member paid, and a host must now approve them.
    val isPaidHostApproval get() = status == "paid_host_approval"
}
