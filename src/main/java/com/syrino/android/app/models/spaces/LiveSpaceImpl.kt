package com.syrino.android.app.models.spaces

import com.syrino.android.data.json.LiveSpaceData
import com.syrino.android.features.live.models.LiveSpace

/** A live space made from the backend's data. */
class LiveSpaceImpl(data: LiveSpaceData) : LiveSpace(data.transmitting, data.id) {
    init {
        hasViewers = data.hasViewers
        hasRemainingInvites = data.hasRemainingInvites
    }
}
