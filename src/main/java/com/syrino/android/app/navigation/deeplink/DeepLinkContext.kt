package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.data.json.InviteData

/** A deep link being handled: what it points at, the navigation it asks for, and whether it has been handled. */
class DeepLinkContext(val postId: Long, val webSafeQueryParams: Map<String, String>, val command: NavigationCommand? = null) {
    constructor(command: NavigationCommand) : this(0, emptyMap(), command)

    var isSuccess = false

    fun signalSuccess() {
        isSuccess = true
    }

    var inviteData: InviteData? = null

    // Where an invite link was shared from, and its token, as the link's query gives them.
    val inviteSource get() = webSafeQueryParams["invite_source"]
    val inviteTokenParam get() = webSafeQueryParams["invite_token"]

    // The invitation the link carries, until the link has been handled.
    var inviteToken: String? = null

    fun clearInviteToken() {
        inviteToken = null
    }
}
