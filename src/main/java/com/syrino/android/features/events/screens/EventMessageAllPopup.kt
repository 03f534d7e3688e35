package com.syrino.android.features.events.screens

import androidx.core.os.bundleOf
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment

/** Writes a message to everyone going to an event: to this instance only, or to all of them. */
class EventMessageAllPopup : MBFragment() {
    val card get() = requireArguments().getSerializable("card") as EventCard
    val isSingleInstance get() = requireArguments().getBoolean("single_instance")

    companion object {
        fun create(card: EventCard, singleInstance: Boolean = false) =
            EventMessageAllPopup().apply { arguments = bundleOf("card" to card, "single_instance" to singleInstance) }

        // The message to everyone going, before the event is deleted.
        fun createForDelete(card: EventCard?) = EventMessageAllPopup().apply { arguments = bundleOf("card" to card, "for_delete" to true) }
    }

    val isForDelete get() = requireArguments().getBoolean("for_delete")
}
