package com.syrino.android.features.content.composer.adapters

import app.dispatch2.ActionConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.MemberData

/** The members a composer offers for an @mention, as the last member query found them. */
class MentionMemberAdapter {
    var members = listOf<MemberData>()

    // Hears a failed member query.
    val onQueryFailed = ActionConsumer(this, 16)

    // The query failed: no members are offered.
    fun onFetchFail(error: CommandError) {
        members = emptyList()
    }
}
