package com.syrino.android.data.models.people

import com.syrino.android.data.json.PresenceData

/** The presence of the member picked in a list. */
class SelectedMemberPresence : MemberPresence() {
    companion object {
        @JvmStatic
        fun applyPresence(presence: SelectedMemberPresence, data: PresenceData) = MemberPresence.applyPresence(presence, data)
    }
}
