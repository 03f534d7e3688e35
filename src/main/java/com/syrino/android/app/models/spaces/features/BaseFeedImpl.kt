package com.syrino.android.app.models.spaces.features

import app.dispatch.SwitchAction
import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber

/** A feed of the space [parentId]. */
open class BaseFeedImpl(val parentId: Long) {
    // Tells the backend which posts the member has seen.
    fun updateRemoteLastSeen(postIds: List<Long>) =
        NetworkPresenter.updateFeedLastSeen(parentId, postIds) { Timber.w("Could not mark posts seen: %s", it.message) }

    // The member has seen these posts: the backend hears it and the space's screens are told.
    fun markSeen(postIds: List<Long>) = SwitchAction(this, postIds, 28).run()
}
