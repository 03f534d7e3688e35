package com.syrino.android.features.feed.components.events

import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.data.models.shared.Avatar

/** An event card: the avatars of its members and the occurrence it shows, drawn by onPopulateView. */
class EventComposite {
    var memberAvatars: SimpleIndexablePageableModel<Avatar>? = null
    var instanceIndex = 0
    var shownAvatars = listOf<Avatar>()

    fun onPopulateView() {
        shownAvatars = memberAvatars?.data.orEmpty()
    }
}
