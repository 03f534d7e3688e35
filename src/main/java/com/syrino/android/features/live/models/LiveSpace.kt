package com.syrino.android.features.live.models

import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.LiveSpaceData

/** A space's live room; transmitting while someone is broadcasting in it. */
open class LiveSpace(private val transmitting: Boolean, id: Long = 0) : FlexSpace(id) {
    fun isTransmitting() = transmitting

    var isRecording = false

    companion object {
        // The live space already loaded for this id, else a new one from its data.
        @JvmStatic
        fun getOrCreate(data: LiveSpaceData) = Spaces.cached[data.id] as? LiveSpace ?: LiveSpaceImpl(data)
    }

    var creatorId = 0L
    // Whether anyone watches, and whether the host may still invite a speaker.
    var hasViewers = false
    var hasRemainingInvites = false

    val participantPresence = ParticipantPresence()
}
