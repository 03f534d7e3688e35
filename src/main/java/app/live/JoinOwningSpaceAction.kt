package app.live

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.live.models.LiveSpace

/** After joining a live space's owning space (2): starts the broadcast. */
class JoinOwningSpaceAction(val liveSpace: LiveSpace, val owningSpace: OwnableSpace, val kind: Int) : MNAction {
    override fun runThrows() {
        LiveBroadcastActivity.start(liveSpace, owningSpace)
    }
}
