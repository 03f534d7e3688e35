package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import kotlinx.coroutines.flow.MutableStateFlow

/** The spaces the member moves through; the network's own space (same id) is where they start. */
object Spaces {
    val currentSpace by lazy { MutableStateFlow(FlexSpace(Network.current().id)) }

    // The spaces loaded so far, by id; the last one loaded for an id wins.
    val cached = mutableMapOf<Long, FlexSpace>()

    fun <T : FlexSpace> cache(space: T): T {
        cached[space.id] = space
        return space
    }
}
