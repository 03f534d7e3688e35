package com.syrino.android.features.flexspaces.presenters.network.pusher.events

import app.dispatch.SwitchAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.models.User
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import kotlinx.coroutines.CoroutineScope

/** Hears a space's realtime events while [scope] lives. */
class FlexSpacePusherEventListener(val space: FlexSpace, val scope: CoroutineScope) {
    // The signed-in member joining (on another device) makes them a member here too.
    suspend fun onUserJoinedSpace(data: UserJoinedSpaceEventData) {
        if (data.spaceId == space.id && data.userId == User.current().id) space.isMember = true
    }

    // The realtime channel's event, handled in scope.
    fun onEvent(data: UserJoinedSpaceEventData) = SwitchAction(this, data, 9).run()
}
