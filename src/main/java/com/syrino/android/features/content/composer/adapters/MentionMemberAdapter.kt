package com.syrino.android.features.content.composer.adapters

import com.syrino.android.data.json.MemberData

/** The members offered for a mention while the member types query. */
class MentionMemberAdapter {
    var query = ""
    val members = mutableListOf<MemberData>()

    companion object {
        // Results for an older query than the one typed now are dropped.
        @JvmStatic
        fun onNewMembersReceived(adapter: MentionMemberAdapter, query: String, members: List<MemberData>) {
            if (query != adapter.query) return
            adapter.members.clear()
            adapter.members.addAll(members)
        }
    }
}
