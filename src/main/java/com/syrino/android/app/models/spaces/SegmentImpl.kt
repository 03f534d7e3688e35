package com.syrino.android.app.models.spaces

import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.space.SegmentData

/** A segment of the network's members, read from the backend. */
class SegmentImpl(val id: Long) {
    var title = ""

    // Reads the segment again; onUpdated runs once it holds the new data.
    fun refresh(onUpdated: MNAction, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.getSegment(id, MultiActionConsumer(this, onUpdated, 8), onFailure)

    companion object {
        @JvmStatic
        fun handleSegmentData(segment: SegmentImpl, onUpdated: MNAction, data: SegmentData) {
            segment.title = data.title
            onUpdated.run()
        }
    }
}
