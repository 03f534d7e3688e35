package com.syrino.android.data.models.people

import com.syrino.android.data.json.PresenceData

/** Whether a member is online, as realtime presence updates say. */
open class MemberPresence {
    var isOnline = false

    companion object {
        @JvmStatic
        fun applyPresence(presence: MemberPresence, data: PresenceData) {
            presence.isOnline = data.isOnline
        }
    }
}
