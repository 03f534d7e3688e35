package com.syrino.android.features.events.screens

import androidx.core.os.bundleOf
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment

/** Asks how to delete an event. */
class EventDeletePopup : MBFragment() {
    val card get() = requireArguments().getSerializable("card") as EventCard
    val eventCardLazy = lazy { card }

    companion object {
        fun create(card: EventCard) = EventDeletePopup().apply { arguments = bundleOf("card" to card) }
    }
}
